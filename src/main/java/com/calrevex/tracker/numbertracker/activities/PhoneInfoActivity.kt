package com.calrevex.tracker.numbertracker.activities

import androidx.appcompat.app.AppCompatActivity

// Placeholder so that NumberHistoryListAdapter2 compiles on this branch: PhoneInfoActivity (the
// number-lookup result screen) is issue 4's, and its file replaces this one whole.
class PhoneInfoActivity : AppCompatActivity()
