// Stand-in for Stripe's BillingAddressFields: which billing address fields Stripe's forms ask for.
package com.stripe.android.view

enum class BillingAddressFields { None }
