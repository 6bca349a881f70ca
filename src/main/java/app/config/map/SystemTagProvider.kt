/*
 * Maps a system ID to a list of tag strings.
 */
package app.config.map

interface SystemTagProvider {
    fun tagsFor(systemId: String): List<String>
}
