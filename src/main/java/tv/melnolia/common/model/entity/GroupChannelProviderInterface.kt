/*
 * Hands over the GroupChannel an object stands for; a GroupChannel returns itself.
 */
package tv.melnolia.common.model.entity

interface GroupChannelProviderInterface {
    fun provideGroupChannel(): GroupChannel
}
