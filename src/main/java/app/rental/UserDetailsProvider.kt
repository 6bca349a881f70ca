/*
 * A marker interface with no members; DefaultRentalActionHandler receives one through its
 * constructor.
 */
package app.rental

interface UserDetailsProvider
