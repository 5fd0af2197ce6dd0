/*
 * Builds an Epoxy list in which each OperationDto supplies its own model. For type "1" a search
 * bar comes first, and it opens the feature search history route. The setters replace the list or
 * the type and request a rebuild. An empty list builds nothing, not even the search bar.
 */
package com.valvozo.module.main.operation

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.util.startFragment
import com.valvozo.dto.OperationDto
import com.valvozo.epoxy.view.operation.SingleSearchTextViewModel_
import java.util.ArrayList
import java.util.UUID

class OperationListController : EpoxyController() {
  private val operations = arrayListOf<OperationDto>()
  private var type: String = ""
  /**
   * A random id for each instance keeps the search bar's model key distinct between controllers.
   */
  private val id = UUID.randomUUID().toString()

  private val isFeature: Boolean
    get() = type == "1"

  override fun buildModels() {
    if (operations.isEmpty()) {
      return
    }
    val id = this.id
    if (isFeature) {
      SingleSearchTextViewModel_()
        .setKey("featureSearch$id")
        .setOnClickListener { _, parentView, _, _ ->
          parentView.startFragment(
            "/operation/searchFeatureHistory"
          )
        }
        .also { add(it) }
    }
    ArrayList<EpoxyModel<*>>().apply {
      operations.toList().forEach {
        // Items whose buildModel returns null are left out of the list.
        it.buildModel()?.let { model -> add(model) }
      }
      this@OperationListController.add(this)
    }
  }

  fun setOperations(list: List<OperationDto>) {
    operations.clear()
    operations.addAll(list)
    requestModelBuild()
  }

  fun setType(value: String?) {
    type = value ?: ""
    requestModelBuild()
  }
}
