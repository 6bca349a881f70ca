/*
 * Marker interface with no members that bounds which services controllers can attach to.
 */
package app.service.base

interface Attachable
