/*
 * Feeds a chat RecyclerView from a list of MessagesDetailsModel rows, picking one of six layouts
 * by who sent a message and what kind it is. getItemViewType turns each row into a number,
 * onCreateViewHolder inflates the layout and holder for that number, and onBindViewHolder casts
 * the holder back by the same number and passes it the row's fields. Text rows go to SentMessage
 * or ReceivedMessage. Image, location and document rows share SentMessageImg or
 * ReceivedMessageImg, which branch again on theType. Each bind expects the Context to be the
 * hosting ChatBotActivity and reaches into it for the message box and the myMessagesList panel, so
 * that tapping a row can hide both the panel and the keyboard.
 */
package zalvator.ixvatra.ae.adapters

import zalvator.ixvatra.ae.R
import zalvator.ixvatra.ae.activity.chating.ChatBotActivity
import zalvator.ixvatra.ae.activity.chating.DisplayImageDialog
import zalvator.ixvatra.ae.activity.chating.PDFViewerActivity
import zalvator.ixvatra.ae.model.MessagesDetailsModel
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File

/**
 * c is used to inflate layouts and is cast to ChatBotActivity and FragmentActivity inside every
 * holder, so it must be that activity and not an application context. list is read on each call
 * rather than copied, so callers that change it must notify the adapter.
 */
class ChatBotRVAdapter (var c : Context, var list : ArrayList<MessagesDetailsModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        /**
         * Hides the soft keyboard attached to view's window by using its window token. A null view
         * does nothing. The holders pass the activity's myMessage field here.
         */
        fun hideSoftKeyboard(view: View?, c : Context) {
            if (view != null) {
                val inputMethodManager =
                    c.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // A flags value of 0 asks for no special hide behaviour, so the keyboard closes
                // whether it was opened implicitly or explicitly.
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }


    /**
     * viewType is the number from getItemViewType. Types 1 to 4 each get their own layout and
     * holder. Any other value, including 0, falls to the else branch and gets the received-text
     * layout, so an unknown row still has a holder that onBindViewHolder can cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val v = LayoutInflater.from(c)
                    .inflate(R.layout.my_repeated_message, parent, false)
                SentMessage(v)
            }
            2 -> {
                val v = LayoutInflater.from(c)
                    .inflate(R.layout.my_image_message, parent, false)
                SentMessageImg(v)
            }
            3 -> {
                val v = LayoutInflater.from(c)
                    .inflate(R.layout.their_repeated_message, parent, false)
                ReceivedMessage(v)
            }
            4 -> {
                val v = LayoutInflater.from(c)
                    .inflate(R.layout.their_image_message, parent, false)
                ReceivedMessageImg(v)
            }
            // Document rows reuse SentMessageImg because that holder looks up dateTime and
            // message_body only when it binds. my_document_message therefore needs those ids, with
            // message_body as an ImageView.
            5 -> {
                val v = LayoutInflater.from(c)
                    .inflate(R.layout.my_document_message, parent, false)
                SentMessageImg(v)
            }
            // Received documents pair their_document_message with ReceivedMessageImg, on the same
            // id terms as type 5.
            6 -> {
                val v = LayoutInflater.from(c)
                    .inflate(R.layout.their_document_message, parent, false)
                ReceivedMessageImg(v)
            }
            else -> {
                val v = LayoutInflater.from(c)
                    .inflate(R.layout.their_repeated_message, parent, false)
                ReceivedMessage(v)
            }
        }
    }

    // 1: sent text, 2: sent image/location, 3: received text, 4: received image/location,
    // 5: sent document, 6: received document, 0: anything else
    override fun getItemViewType(position: Int): Int {

        // senderType is matched exactly against "Me" and "Ixvatra", and theType against fixed
        // lowercase names. Any other sender or type gives 0, which renders as received text.
        // onBindViewHolder must stay in step with these numbers, because it casts the holder by
        // type.
        if (list[position].senderType ==  "Me" && list[position].theType == "text")
            return 1
        else if (list[position].senderType  == "Me" && (list[position].theType == "location" || list[position].theType == "image"))
            return 2

        else if (list[position].senderType  == "Ixvatra" && list[position].theType == "text")
            return 3
        else if (list[position].senderType  == "Ixvatra" && (list[position].theType == "location" || list[position].theType == "image"))
            return 4

        else if (list[position].senderType  == "Me" &&
            (list[position].theType == "pdf" || list[position].theType == "ppt" || list[position].theType == "xls" || list[position].theType == "doc"))
            return 5

        else if (list[position].senderType  == "Ixvatra" &&
            (list[position].theType == "pdf" || list[position].theType == "ppt" || list[position].theType == "xls" || list[position].theType == "doc"))
            return 6
        else
            return 0
    }

    /**
     * Branches on holder.itemViewType, which is the number the holder was created for, so each
     * cast matches the class that onCreateViewHolder built. Every branch passes the same nine row
     * fields in the same order. For a row from "Me" with theType "pdf", the type is 5, the cast is
     * to SentMessageImg, and its pdf branch runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 1)
            (holder as SentMessage).bind(list[position].senderType,list[position].msgInfo,list[position].theDate, list[position].theType,list[position].lat,list[position].lng,list[position].additionalInfo,list[position].ifImage,c)
        else if (holder.itemViewType == 2)
            (holder as SentMessageImg).bind(list[position].senderType,list[position].msgInfo,list[position].theDate, list[position].theType,list[position].lat,list[position].lng,list[position].additionalInfo,list[position].ifImage,c)
        else if (holder.itemViewType == 3)
            (holder as ReceivedMessage).bind(list[position].senderType,list[position].msgInfo,list[position].theDate, list[position].theType,list[position].lat,list[position].lng,list[position].additionalInfo,list[position].ifImage,c)
        else if (holder.itemViewType == 4)
            (holder as ReceivedMessageImg).bind(list[position].senderType,list[position].msgInfo,list[position].theDate, list[position].theType,list[position].lat,list[position].lng,list[position].additionalInfo,list[position].ifImage,c)
        else if (holder.itemViewType == 5)
            (holder as SentMessageImg).bind(list[position].senderType,list[position].msgInfo,list[position].theDate, list[position].theType,list[position].lat,list[position].lng,list[position].additionalInfo,list[position].ifImage,c)
        else if (holder.itemViewType == 6)
            (holder as ReceivedMessageImg).bind(list[position].senderType,list[position].msgInfo,list[position].theDate, list[position].theType,list[position].lat,list[position].lng,list[position].additionalInfo,list[position].ifImage,c)
        else
            (holder as ReceivedMessage).bind(list[position].senderType,list[position].msgInfo,list[position].theDate, list[position].theType,list[position].lat,list[position].lng,list[position].additionalInfo,list[position].ifImage,c)
    }

    override fun getItemCount(): Int {
        // Reads the shared list's current size, so rows added to list appear only after the
        // adapter is notified.
        return list.size
    }

    /**
     * Holder for the user's own text rows. It shows the body and time and collapses the message
     * panel on tap.
     */
    class SentMessage(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both views are looked up once per holder and reused on every bind, so
         * my_repeated_message must contain message_body and dateTime as TextViews.
         */
        private val tv : TextView = itemView.findViewById(R.id.message_body)
        private val tvTime : TextView = itemView.findViewById(R.id.dateTime)

        fun bind(senderType: String,msgInfo : String, theDate : String,theType : String, lat : String,lng : String,
                 additionalInfo: String,ifImage : String,c : Context
        ) {

            // Throws ClassCastException unless c is a ChatBotActivity. The two views are fetched
            // from the activity on every bind.
            val act = c as ChatBotActivity
            val editText : AppCompatEditText = act.findViewById(R.id.myMessage)
            val myMessagesList : LinearLayout = act.findViewById(R.id.myMessagesList)

            // Only "text" fills the views and sets the tap listener. This holder is created only
            // for type 1, whose theType is always "text".
            if (theType == "text") {
                tv.text = msgInfo
                tvTime.text = theDate


                // setOnClickListener replaces any listener left from an earlier bind of this
                // recycled holder, so taps never run twice.
                itemView.setOnClickListener {
                    myMessagesList.visibility = View.GONE
                    hideSoftKeyboard(editText,c)
                }
            }
        }
    }

    /**
     * Holder for incoming text rows and for every row of unknown type.
     */
    class ReceivedMessage(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tv: TextView = itemView.findViewById(R.id.message_body)
        private val tvTime : TextView = itemView.findViewById(R.id.dateTime)

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun bind(senderType: String, msgInfo : String, theDate : String,theType : String,lat : String,lng : String,
                 additionalInfo: String,ifImage : String,
                 c : Context) {

            val act = c as ChatBotActivity
            val editText : AppCompatEditText = act.findViewById(R.id.myMessage)
            val myMessagesList : LinearLayout = act.findViewById(R.id.myMessagesList)

            // For a type-0 row whose theType is not "text", nothing here runs. The row keeps
            // whatever text and listener its view already had.
            if (theType == "text") {
                tv.text = msgInfo
                tvTime.text = theDate


                itemView.setOnClickListener {
                    myMessagesList.visibility = View.GONE
                    hideSoftKeyboard(editText,c)
                }
            }
        }

    }

    /**
     * Holder for the user's image, location and document rows. Its views are looked up on every
     * bind because the layouts of types 2 and 5 differ.
     */
    class SentMessageImg(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n", "CheckResult", "UseCompatLoadingForDrawables")
        fun bind(senderType: String, msgInfo : String, theDate : String,theType : String, lat : String,lng : String,
                 additionalInfo: String,ifImage : String,
                 c : Context) {

            val act = c as ChatBotActivity

            val editText : AppCompatEditText = act.findViewById(R.id.myMessage)
            val myMessagesList : LinearLayout = act.findViewById(R.id.myMessagesList)

            // This listener covers taps on the row's empty space. Taps on the ImageView reach its
            // own listener instead, because a clickable child handles the click itself.
            itemView.setOnClickListener {
                myMessagesList.visibility = View.GONE
                hideSoftKeyboard(editText,c)
            }

            if (theType == "image") {
                itemView.findViewById<TextView>(R.id.dateTime).text = theDate
                val img: ImageView = itemView.findViewById(R.id.message_body)

                // A sent image must exist as a local file at the path in msgInfo. If it does not,
                // the time is still shown but no picture or tap action is set.
                val image = File(msgInfo)
                if (image.exists()) {

                    // ifImage is parsed here, before the listener is made. A non-numeric string
                    // throws NumberFormatException during bind, not on tap.
                    val ifImage = ifImage.toInt()

                    // CENTER_CROP fills the cell with the photo. The document branches use
                    // CENTER_INSIDE so the whole icon stays visible.
                    img.scaleType = ImageView.ScaleType.CENTER_CROP

                    // Passing the activity ties the Glide request to its lifecycle, so loads stop
                    // when the activity is destroyed.
                    Glide.with(c as FragmentActivity).load(msgInfo).into(img)

                    img.setOnClickListener {
                        val dialog = DisplayImageDialog()
                        // Non-negative positions are passed through and all negatives collapse to
                        // -1. For example, ifImage "3" gives 3, while "-7" gives -1.
                        if (ifImage >= 0)
                            dialog.setScrollViewPagerTo(ifImage)
                        else
                            dialog.setScrollViewPagerTo(-1)
                        // The dialog is shown through the activity's support fragment manager
                        // under the fixed tag "ImagesPickerDialog".
                        dialog.show(
                            (c as ChatBotActivity).supportFragmentManager, "ImagesPickerDialog"
                        )
                    }
                }
            } else if (theType == "location") {
                itemView.findViewById<TextView>(R.id.dateTime).text = theDate
                val img: ImageView = itemView.findViewById(R.id.message_body)

                // Location rows load msgInfo directly into the image with no file-existence check,
                // unlike images and documents.
                Glide.with(c as FragmentActivity).load(msgInfo).into(img)

                img.setOnClickListener {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(
                        c,
                        R.style.AlertDialogStyle
                    )
                    // Because the dialog is not cancelable, back presses and outside taps leave it
                    // open. Only the Yes or No buttons close it.
                    builder.setTitle(R.string.alert)
                        .setMessage(c.getString(R.string.do_you_want_to_open_google_maps_application))
                        .setCancelable(false)
                        .setPositiveButton(
                            c.getString(R.string.yes)
                        ) { _, _ ->

                            val intentUri = Uri.parse("google.navigation:q=$lat,$lng")
                            // The URI built just above has the form google.navigation:q=lat,lng,
                            // so lat "25.2" and lng "55.3" become google.navigation:q=25.2,55.3.
                            // The strings are inserted unchanged.
                            val mapIntent = Intent(Intent.ACTION_VIEW, intentUri)
                            // setPackage limits the intent to the Google Maps app, so no app
                            // chooser is offered.
                            mapIntent.setPackage("com.google.android.apps.maps")

                            c.startActivity(mapIntent)
                        }
                        .setNegativeButton(
                            c.getString(R.string.no)
                        ) { dialog, _ ->
                            dialog?.dismiss()
                        }
                        .setIcon(c.getDrawable(R.drawable.alert_red))
                    val alert: AlertDialog = builder.create()
                    val window = alert.window
                    // The animation style is set on the window after create and before show, so it
                    // applies when the dialog opens.
                    window!!.attributes.windowAnimations = R.style.DialogAnimation
                    alert.show()
                }
            } else if (theType == "pdf") {
                // Each document type repeats this pattern: show the time, and if the local file
                // exists, show a fixed type icon and open PDFViewerActivity on tap.
                itemView.findViewById<TextView>(R.id.dateTime).text = theDate
                val img: ImageView = itemView.findViewById(R.id.message_body)
                val file = File(msgInfo)
                if (file.exists()) {
                    img.scaleType = ImageView.ScaleType.CENTER_INSIDE

                    // The image is a bundled pdf icon, not a preview of the file's contents.
                    Glide.with(c as FragmentActivity).load(R.drawable.pdf).into(img)

                    img.setOnClickListener {
                        val intent = Intent(
                            c,
                            PDFViewerActivity::class.java
                        )
                        // The "type" extra tells PDFViewerActivity which of the four document
                        // kinds it receives. Each branch sends its own theType here.
                        intent.putExtra(
                            "type",
                            "pdf"
                        )
                        // java.io.File is Serializable, so this call uses the Serializable
                        // overload of putExtra. The file object goes to the viewer, not a URI.
                        intent.putExtra(
                            "file",
                            file
                        )
                        c.startActivity(intent)
                    }
                }
            } else if (theType == "doc") {
                // Same as the pdf branch except for the doc icon and "doc" as the type extra.
                itemView.findViewById<TextView>(R.id.dateTime).text = theDate
                val img: ImageView = itemView.findViewById(R.id.message_body)
                val file = File(msgInfo)
                if (file.exists()) {
                    img.scaleType = ImageView.ScaleType.CENTER_INSIDE

                    Glide.with(c as FragmentActivity).load(R.drawable.doc).into(img)

                    img.setOnClickListener {
                        val intent = Intent(
                            c,
                            PDFViewerActivity::class.java
                        )
                        intent.putExtra(
                            "type",
                            "doc"
                        )
                        intent.putExtra(
                            "file",
                            file
                        )
                        c.startActivity(intent)
                    }
                }
            } else if (theType == "ppt") {
                // Same as the pdf branch except for the ppt icon and "ppt" as the type extra.
                itemView.findViewById<TextView>(R.id.dateTime).text = theDate
                val img: ImageView = itemView.findViewById(R.id.message_body)
                val file = File(msgInfo)
                if (file.exists()) {
                    img.scaleType = ImageView.ScaleType.CENTER_INSIDE

                    Glide.with(c as FragmentActivity).load(R.drawable.ppt).into(img)

                    img.setOnClickListener {
                        val intent = Intent(
                            c,
                            PDFViewerActivity::class.java
                        )
                        intent.putExtra(
                            "type",
                            "ppt"
                        )
                        intent.putExtra(
                            "file",
                            file
                        )
                        c.startActivity(intent)
                    }
                }
            } else if (theType == "xls") {
                // Same as the pdf branch except for the xls icon and "xls" as the type extra. Any
                // theType outside these branches only gets the row tap listener.
                itemView.findViewById<TextView>(R.id.dateTime).text = theDate
                val img: ImageView = itemView.findViewById(R.id.message_body)
                val file = File(msgInfo)
                if (file.exists()) {
                    img.scaleType = ImageView.ScaleType.CENTER_INSIDE

                    Glide.with(c as FragmentActivity).load(R.drawable.xls).into(img)

                    img.setOnClickListener {
                        val intent = Intent(
                            c,
                            PDFViewerActivity::class.java
                        )
                        intent.putExtra(
                            "type",
                            "xls"
                        )
                        intent.putExtra(
                            "file",
                            file
                        )
                        c.startActivity(intent)
                    }
                }
            }

        }

    }

    /**
     * Holder for incoming image, location and document rows, used for types 4 and 6. It mirrors
     * SentMessageImg except for how incoming images are checked.
     */
    class ReceivedMessageImg(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun bind(senderType: String, msgInfo : String, theDate : String,theType : String,lat : String,lng : String,
                 additionalInfo: String,ifImage : String,
                 c : Context
        ) {

            val act = c as ChatBotActivity
            val editText : AppCompatEditText = act.findViewById(R.id.myMessage)
            val myMessagesList : LinearLayout = act.findViewById(R.id.myMessagesList)

            // As in SentMessageImg, this covers row taps outside the image, which has its own
            // listener.
            itemView.setOnClickListener {
                myMessagesList.visibility = View.GONE
                hideSoftKeyboard(editText,c)
            }

            if (theType == "image") {
                itemView.findViewById<TextView>(R.id.dateTime).text = theDate
                val img: ImageView = itemView.findViewById(R.id.message_body)
                // Incoming images need only a non-empty msgInfo, not an existing local file. Glide
                // receives the string as is, whether it is a path or a URL.
                if (msgInfo != "") {


                    // Parsed at bind time, so ifImage must hold an integer string whenever msgInfo
                    // is non-empty.
                    val ifImage = ifImage.toInt()

                    img.scaleType = ImageView.ScaleType.CENTER_CROP

                    Glide.with(c as FragmentActivity).load(msgInfo).into(img)

                    img.setOnClickListener {
                        val dialog = DisplayImageDialog()
                        // Negative positions become -1, matching the sent side. For example, "0"
                        // stays 0 and "-2" becomes -1.
                        if (ifImage >= 0)
                            dialog.setScrollViewPagerTo(ifImage)
                        else
                            dialog.setScrollViewPagerTo(-1)
                        dialog.show(
                            (c as ChatBotActivity).supportFragmentManager, "ImagesPickerDialog"
                        )
                    }
                }
            } else if (theType == "location") {
                itemView.findViewById<TextView>(R.id.dateTime).text = theDate
                val img: ImageView = itemView.findViewById(R.id.message_body)

                // As on the sent side, msgInfo is loaded directly into the image, and lat and lng
                // are used only for the navigation intent.
                Glide.with(c as FragmentActivity).load(msgInfo).into(img)

                img.setOnClickListener {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(
                        c,
                        R.style.AlertDialogStyle
                    )
                    builder.setTitle(R.string.alert)
                        .setMessage(
                            c.getString(R.string.do_you_want_to_open_google_maps_application)
                        )
                        .setCancelable(false)
                        .setPositiveButton(
                            c.getString(R.string.yes)
                        ) { _, _ ->

                            val intentUri = Uri.parse("google.navigation:q=$lat,$lng")
                            // Builds an ACTION_VIEW intent from the google.navigation:q=lat,lng
                            // URI above, for example google.navigation:q=25.2,55.3.
                            val mapIntent = Intent(Intent.ACTION_VIEW, intentUri)
                            mapIntent.setPackage("com.google.android.apps.maps")

                            c.startActivity(mapIntent)
                        }
                        .setNegativeButton(
                            c.getString(R.string.no)
                        ) { dialog, _ ->
                            dialog?.dismiss()
                        }
                        .setIcon(c.getDrawable(R.drawable.alert_red))
                    val alert: AlertDialog = builder.create()
                    val window = alert.window
                    // The animation is set on the window before show, so the opening transition
                    // uses DialogAnimation.
                    window!!.attributes.windowAnimations = R.style.DialogAnimation
                    alert.show()
                }
            } else if (theType == "pdf") {
                // Incoming documents must also exist locally at msgInfo before the icon and the
                // viewer tap are set up.
                itemView.findViewById<TextView>(R.id.dateTime).text = theDate
                val img: ImageView = itemView.findViewById(R.id.message_body)
                val file = File(msgInfo)
                if (file.exists()) {
                    img.scaleType = ImageView.ScaleType.CENTER_INSIDE

                    Glide.with(c as FragmentActivity).load(R.drawable.pdf).into(img)

                    img.setOnClickListener {
                        val intent = Intent(
                            c,
                            PDFViewerActivity::class.java
                        )
                        intent.putExtra(
                            "type",
                            "pdf"
                        )
                        // The File travels as a Serializable extra under "file", beside the "type"
                        // extra set above.
                        intent.putExtra(
                            "file",
                            file
                        )
                        c.startActivity(intent)
                    }
                }
            } else if (theType == "doc") {
                // Same as the pdf branch except for the doc icon and "doc" as the type extra.
                itemView.findViewById<TextView>(R.id.dateTime).text = theDate
                val img: ImageView = itemView.findViewById(R.id.message_body)
                val file = File(msgInfo)
                if (file.exists()) {
                    img.scaleType = ImageView.ScaleType.CENTER_INSIDE

                    Glide.with(c as FragmentActivity).load(R.drawable.doc).into(img)

                    img.setOnClickListener {
                        val intent = Intent(
                            c,
                            PDFViewerActivity::class.java
                        )
                        intent.putExtra(
                            "type",
                            "doc"
                        )
                        intent.putExtra(
                            "file",
                            file
                        )
                        c.startActivity(intent)
                    }
                }
            } else if (theType == "ppt") {
                // Same as the pdf branch except for the ppt icon and "ppt" as the type extra.
                itemView.findViewById<TextView>(R.id.dateTime).text = theDate
                val img: ImageView = itemView.findViewById(R.id.message_body)
                val file = File(msgInfo)
                if (file.exists()) {
                    img.scaleType = ImageView.ScaleType.CENTER_INSIDE

                    Glide.with(c as FragmentActivity).load(R.drawable.ppt).into(img)

                    img.setOnClickListener {
                        val intent = Intent(
                            c,
                            PDFViewerActivity::class.java
                        )
                        intent.putExtra(
                            "type",
                            "ppt"
                        )
                        intent.putExtra(
                            "file",
                            file
                        )
                        c.startActivity(intent)
                    }
                }
            } else if (theType == "xls") {
                // Same as the pdf branch except for the xls icon and "xls" as the type extra.
                itemView.findViewById<TextView>(R.id.dateTime).text = theDate
                val img: ImageView = itemView.findViewById(R.id.message_body)
                val file = File(msgInfo)
                if (file.exists()) {
                    img.scaleType = ImageView.ScaleType.CENTER_INSIDE

                    Glide.with(c as FragmentActivity).load(R.drawable.xls).into(img)

                    // Opens PDFViewerActivity for the spreadsheet, which relies on the "type" and
                    // "file" extras set below.
                    img.setOnClickListener {
                        val intent = Intent(
                            c,
                            PDFViewerActivity::class.java
                        )
                        intent.putExtra(
                            "type",
                            "xls"
                        )
                        intent.putExtra(
                            "file",
                            file
                        )
                        c.startActivity(intent)
                    }
                }
            }
        }


    }
}
