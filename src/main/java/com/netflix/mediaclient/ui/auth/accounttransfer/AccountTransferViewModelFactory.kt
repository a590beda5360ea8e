/*
 * Builds AccountTransferViewModel with a new SdkAuthRepository and default logging and dispatcher;
 * any other requested class throws IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.mediaclient.ui.auth.SdkAuthRepository

class AccountTransferViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AccountTransferViewModel::class.java)) {
            // This unchecked cast holds because of the isAssignableFrom check above.
            return AccountTransferViewModel(SdkAuthRepository()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
