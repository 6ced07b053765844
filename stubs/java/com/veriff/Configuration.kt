// Stand-in for Veriff's Configuration.
package com.veriff

/**
 * Builder keeps an optional branding that build() passes on; left unset, it stays null.
 */
class Configuration private constructor(val branding: Branding?) {
    class Builder {
        private var branding: Branding? = null

        fun branding(branding: Branding) = apply { this.branding = branding }
        fun build() = Configuration(branding)
    }
}
