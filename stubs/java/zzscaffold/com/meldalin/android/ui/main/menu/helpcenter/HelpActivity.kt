// TEMP scaffold (not committed)
package com.meldalin.android.ui.main.menu.helpcenter
class HelpActivity : android.app.Activity()
