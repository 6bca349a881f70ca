/*
 * Describes one priced line item with an optional ID, a name and a category.
 */
package analytics.tracking

import com.quavedor.common.model.Money

data class BreakdownItem(val id: String?, val name: String, val category: String, val price: Money)
