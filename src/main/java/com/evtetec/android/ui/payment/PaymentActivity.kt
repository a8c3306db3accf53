package com.evtetec.android.ui.payment

import android.os.Bundle
import com.evtetec.android.basepages.BaseEdgeToEdgeActivity
import com.evtetec.android.databinding.ActivityPaymentBinding

/**
 * Hosts the payment navigation graph (order -> confirm -> web view -> result). The screens read
 * their input from this activity's intent and set its result themselves.
 */
class PaymentActivity : BaseEdgeToEdgeActivity() {

    private lateinit var binding: ActivityPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
