package app.config.map

/**
 * Where a flavour's hub sheet links to for information about its hubs.
 */
fun interface HubInfoLink {
    fun resolveUrl(): String
}
