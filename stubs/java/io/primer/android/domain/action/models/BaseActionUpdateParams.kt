// Stand-in for Primer's BaseActionUpdateParams: the common type of the client-session update
// parameters shipped in this package.
package io.primer.android.domain.action.models

interface BaseActionUpdateParams
