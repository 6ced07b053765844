// Stand-in for Primer's SdkUninitializedException: headless checkout used before start().
package io.primer.android.components

class SdkUninitializedException : IllegalStateException("PrimerHeadlessUniversalCheckout is not started")
