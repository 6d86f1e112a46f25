package com.belvitec.hackng.activity

import androidx.appcompat.app.AppCompatActivity

/** The wallet screen; its title comes from the manifest. */
class WalletActivity : AppCompatActivity()
