package eu.inloop.easygcm;

/**
 * EasyGcmManager's token store. The manager keeps the registration id in its own preferences, so nothing
 * is called on the store.
 */
class GcmTokenStore {
}
