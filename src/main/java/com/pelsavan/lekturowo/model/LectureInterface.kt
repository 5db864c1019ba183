/*
 * Defines the shared contract for a lecture and derives further values from its fields. The image
 * comes from the id. Audio is available when both lector keys are set. An available recording
 * becomes a Media3 MediaItem whose URI is a signed storage URL. A lecture can also be turned into
 * a TestModel or a LectureHeader, and lists of lectures are sorted by title.
 */
package com.pelsavan.lekturowo.model

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

import com.pelsavan.lekturowo.helpers.Collators
import com.pelsavan.lekturowo.helpers.StorageEndpoint
import com.pelsavan.lekturowo.providers.LectureImageProvider
import com.pelsavan.lekturowo.providers.resources.TestMode
import com.pelsavan.lekturowo.providers.resources.TestModel
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureHeader

import java.io.Serializable

interface LectureInterface: Serializable {
    val id: Int
    val title: String
    val author: String
    val lectureType: Int
    val isObligatory: Boolean
    val level: Int
    val lector: String?
    val lectorDemo: String?
    val lectorSchedule: Array<LectorSchedule>?

    fun getImageRes(): Int = LectureImageProvider.getImageRes(this.id)

    /**
     * Both keys must be non-null. This is what keeps the !! in toMediaItem from throwing,
     * whichever key premium status selects.
     */
    val hasLector: Boolean
        get() = lector != null && lectorDemo != null

    /**
     * Returns null when hasLector is false. Otherwise the metadata reuses the lecture id as the
     * track number.
     */
    fun toMediaItem(isUserPremium: Boolean): MediaItem? {
        return if (hasLector) {
             MediaItem.Builder()
                .setUri(
                    StorageEndpoint.signedUrl(
                        // premium users get the full recording, others only the demo
                        objectKey = (if (isUserPremium) lector else lectorDemo)!!
                    )
                )
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setFolderType(MediaMetadata.FOLDER_TYPE_ALBUMS)
                        .setTrackNumber(id)
                        .setTitle(title)
                        .setArtist(author)
                        .build()
                )
                .build()
        } else {
            null
        }
    }

    fun toTestModel(): TestModel {
        return TestModel(TestMode.BOOK, this.id, this.title, getImageRes())
    }
}

fun LectureInterface.toLectureHeader(): LectureHeader = LectureHeader(
    title = title,
    author = author,
    imageRes = getImageRes()
)

/**
 * Orders titles with the Collators.polish comparator into a new list. sortedWith is stable, so
 * equal titles keep their input order.
 */
fun Iterable<LectureInterface>.sortByPolishLetters(): List<LectureInterface> = sortedWith(compareBy(Collators.polish) { it.title })
