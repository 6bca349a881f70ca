package app.core

/**
 * Server base URL, public token and client ID, bound into the core graph.
 */
data class CoreConfig(
    val baseUrl: String,
    val publicToken: String,
    val clientId: String
)
