package com.belvitec.hackng.frag

import androidx.fragment.app.Fragment
import com.belvitec.hackng.R

class FragmentHistory : Fragment(R.layout.fragment_history)
