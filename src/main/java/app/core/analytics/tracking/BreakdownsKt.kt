/*
 * Flattens purchase breakdown items into a string map for event attributes.
 */
package analytics.tracking

fun List<BreakdownItem>.toAttributes() = toBreakdownMap()

/**
 * Keys are 1-based per item; an empty list gives an empty map.
 */
private fun List<BreakdownItem>.toBreakdownMap(
): Map<String, String>
{
    val map = mutableMapOf<String, String>()
    forEachIndexed { index, sa ->
        map.putAll(
            mapOf(
                "position_${index + 1}_description" to "${sa.category}:${sa.name}:${sa.id}",
                "position_${index + 1}_price" to sa.price.description
            )
        )
    }

    return map
}
