/*
 * Lists the backend kinds a tracker factory can declare as its type.
 */
package analytics.tracking

enum class TrackerType {
    APPSFLYER, BUGFENDER, FACEBOOK, FIREBASE, INTERCOM, MIXPANEL, SENTRY
}
