// Stand-in for Primer's PrimerInputValidationError: why entered card data is not valid. Serialised
// with Gson, the error id is field "a", which is where the app reads it.
package io.primer.android.components.domain.error

import com.google.gson.annotations.SerializedName

class PrimerInputValidationError(@SerializedName("a") val errorId: String, val description: String)
