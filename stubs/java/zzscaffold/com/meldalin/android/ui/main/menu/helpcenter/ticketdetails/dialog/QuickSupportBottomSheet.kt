// TEMP scaffold (not committed)
package com.meldalin.android.ui.main.menu.helpcenter.ticketdetails.dialog
class QuickSupportBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment()
