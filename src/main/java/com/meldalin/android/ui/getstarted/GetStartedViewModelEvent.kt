/*
 * The get-started screen's one-shot click events, none of which carries data.
 */
package com.meldalin.android.ui.getstarted

sealed class GetStartedViewModelEvent {
    object OnBackEvent : GetStartedViewModelEvent()
    object OnPrefixTextEvent : GetStartedViewModelEvent()
    object OnInfoEvent : GetStartedViewModelEvent()
    object OnSendSmsEvent : GetStartedViewModelEvent()
}
