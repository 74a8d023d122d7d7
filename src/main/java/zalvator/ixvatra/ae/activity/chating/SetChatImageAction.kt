package zalvator.ixvatra.ae.activity.chating

import com.vincent.filepicker.filter.entity.ImageFile

// callback for sending selected images in chat
interface SetChatImageAction {
    /**
     * Receives the picked images to send in chat.
     */
    fun onImageChatSend(imagePaths: ArrayList<ImageFile>)
}
