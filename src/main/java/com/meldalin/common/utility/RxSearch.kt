/*
 * Turns an EditText into a stream of its full text after each change.
 */
package com.meldalin.common.utility

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object RxSearch {
    fun fromView(editText: EditText): Observable<String> {
        // A PublishSubject does not replay, so subscribers get only the edits made after they
        // subscribe.
        val subject = PublishSubject.create<String>()
        editText.doAfterTextChanged { subject.onNext(it.toString()) }
        return subject
    }
}
