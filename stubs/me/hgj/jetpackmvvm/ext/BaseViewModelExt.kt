// Stand-in for JetpackMvvm's request() extension on BaseViewModel.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Runs [block] in viewModelScope; a successful response hands its data to [onSuccess], an
 * unsuccessful one or a thrown error goes to [onError]. Both run on the main thread.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = {},
) {
    viewModelScope.launch {
        val response = try {
            block()
        } catch (e: Exception) {
            onError(e)
            return@launch
        }
        if (response.isSuccess()) onSuccess(response.getResponseData())
        else onError(IllegalStateException("request not successful"))
    }
}
