/*
 * Declares an empty class that has no members, fields or behaviour.
 */
package ads.mopub.helpers

class AdHelperPlaceholder
{
}
