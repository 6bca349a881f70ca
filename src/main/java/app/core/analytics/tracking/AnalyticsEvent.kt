/*
 * Models analytics events as a sealed hierarchy. StandardEvent carries a caller-given name and a
 * string map as they are. Each MappedEvent subclass fixes its own event name and builds an
 * attributes map from its typed fields. Purchase events turn their breakdown items into flat
 * string attributes through toAttributes and nest them under "breakdown", next to a price map
 * holding amount and currency. Every attributes map is lazy, so it is built on first read and then
 * reused.
 */
package analytics.tracking

import com.quavedor.common.model.Money

sealed class AnalyticsEvent {
    abstract val name: String

    data class StandardEvent(
        override val name: String,
        val data: Map<String, String>
    ) : AnalyticsEvent()

    sealed class MappedEvent : AnalyticsEvent() {
        /**
         * Values may be strings or nested maps, as the purchase events show, so the value type is
         * Any rather than String.
         */
        abstract val attributes: Map<String, Any>

        sealed class AuthEvent : MappedEvent() {
            data class LoginEvent(
                val method: String
            ) : AuthEvent() {
                override val name = "signed_in"
                /**
                 * The lazy map is safe to cache because every field it reads is an immutable
                 * constructor val.
                 */
                override val attributes by lazy {
                    mapOf(
                        "method" to method
                    )
                }
            }

            data class SignUpEvent(
                val method: String,
                val userId: String,
            ) : AuthEvent() {
                override val name = "registration_completed"

                override val attributes by lazy {
                    mapOf(
                        "method" to method,
                        "user_id" to userId,
                    )
                }
            }
        }

        sealed class PurchaseEvent : MappedEvent() {
            abstract val breakdownItem: List<BreakdownItem>

            /**
             * This must stay lazy: a base-class initializer runs before the subclass has assigned
             * breakdownItem, so an eager read would see no list.
             */
            val stringAttributes by lazy {
                breakdownItem.toAttributes()
            }

            data class PurchaseBeginEvent(
                val description: String,
                val value: Money,
                override val breakdownItem: List<BreakdownItem>
            ) : PurchaseEvent() {
                override val name = "spending_begin"

                /**
                 * Lets callers list items inline. Equality and copy still go through the primary
                 * constructor's List.
                 */
                constructor(description: String, value: Money, vararg items: BreakdownItem) :
                    this(description, value, items.toList())

                override val attributes by lazy {
                    // Example: a spending_begin with two items yields description, a nested price
                    // map and breakdown with four position_ keys.
                    mapOf(
                        "description" to description,
                        "price" to mapOf(
                            "amount" to value.amount,
                            "currency" to value.currency
                        ),
                        "breakdown" to stringAttributes
                    )
                }
            }

            data class PurchaseDoneEvent(
                val description: String,
                val value: Money,
                val transactionId: String,
                override val breakdownItem: List<BreakdownItem>
            ) : PurchaseEvent() {
                override val name = "spending_done"

                constructor(description: String, value: Money, transactionId: String, vararg items: BreakdownItem) :
                    this(description, value, transactionId, items.toList())

                override val attributes by lazy {
                    mapOf(
                        "description" to description,
                        "transaction_id" to transactionId,
                        "price" to mapOf(
                            "amount" to value.amount,
                            "currency" to value.currency
                        ),
                        "breakdown" to stringAttributes
                    )
                }
            }
        }
    }
}
