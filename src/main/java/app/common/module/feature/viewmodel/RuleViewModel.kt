package app.common.module.feature.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvozo.business.Business
import com.valvozo.shopping.api.Api
import kotlinx.coroutines.launch

/**
 * The rule text of a rule page.
 */
class RuleViewModel(application: Application) : AndroidViewModel(application) {

    private val rule = MutableLiveData<String>()

    fun ruleText(): LiveData<String> = rule

    /**
     * Loads the sprint rule from the server; a failed request or answer leaves the text as it was.
     */
    fun loadRule() {
        viewModelScope.launch {
            val response = runCatching { Business.shoppingRetrofit.create(Api::class.java).getSprintRule(null) }.getOrNull()
            response?.takeIf { it.isSuccess() }?.result?.rules?.let { rule.value = it }
        }
    }
}
