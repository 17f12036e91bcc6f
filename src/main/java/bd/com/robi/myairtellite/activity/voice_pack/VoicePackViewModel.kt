/*
 * Keeps the latest pack response in productsLiveData. fetchPacks asks ApiManager for the products,
 * and the callback posts whatever body comes back, null included. Because postValue is used, the
 * callback may run on any thread.
 */
package bd.com.robi.myairtellite.activity.voice_pack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiManager
import bd.com.robi.myairtellite.model.robi_products.MigrateProduct

class VoicePackViewModel : ViewModel() {
    val productsLiveData: MutableLiveData<MigrateProduct?> by lazy { MutableLiveData<MigrateProduct?>() }

    fun fetchPacks() {
        ApiManager
            .fetchMigratableProduct { successful, responseBody -> voicePackListResponse(successful, responseBody) }
    }

    private fun voicePackListResponse(successful: Boolean, responseBody: MigrateProduct?) {
        productsLiveData.postValue(responseBody)
    }
}
