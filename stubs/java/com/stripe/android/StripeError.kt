// Stand-in for Stripe's StripeError: details of an error Stripe's API returned.
package com.stripe.android

class StripeError
