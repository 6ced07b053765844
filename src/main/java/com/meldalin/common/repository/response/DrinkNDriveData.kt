/*
 * Parcelable reaction test response. It carries the time of the next attempt, the nested test
 * outcome and a message.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Reaction-test outcome; result holds a RideTestPassStatus value, nextAttemptAt is epoch seconds.
 */
@Parcelize
data class DrinkNDriveData(
    @Json(name = "next_attempt_at") val nextAttemptAt: Long? = null,
    @Json(name = "reaction_test") val reactionTest: ReactionTest? = null,
    @Json(name = "reaction_test_message") val reactionTestMessage: String? = null
) : Parcelable {

    /**
     * Nested under reaction_test, this holds the result string and the available attempt count.
     * Either is null when the server leaves it out.
     */
    @Parcelize
    data class ReactionTest(
        @Json(name = "result") val result: String? = null,
        @Json(name = "available_attempts") val availableAttempts: Int? = null
    ) : Parcelable
}
