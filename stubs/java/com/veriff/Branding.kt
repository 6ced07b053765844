// Stand-in for Veriff's Branding (the Veriff SDK is not served): the look of the verification flow.
package com.veriff

class Branding
