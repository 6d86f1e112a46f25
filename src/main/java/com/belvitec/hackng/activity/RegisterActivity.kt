package com.belvitec.hackng.activity

import androidx.appcompat.app.AppCompatActivity

/** The register screen; its title comes from the manifest. */
class RegisterActivity : AppCompatActivity()
