// Stand-in for Primer's PrimerError. Serialised with Gson, the short error code is field "a",
// which is where the app reads it.
package io.primer.android.domain.error.models

import com.google.gson.annotations.SerializedName

class PrimerError(
    val errorId: String,
    val description: String,
    @SerializedName("a") val errorCode: String? = null
)
