/*
 * Gives typed access to the views of one layout whose top element is a RelativeLayout. inflate
 * builds the tree and hands its root to bind, which checks each required descendant by ID in a
 * fixed order. bind either constructs the binding with all of them or throws, naming the first ID
 * it could not find. The root appears twice in the result, as the private rootView and as the
 * public rootLayoutChat.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityChatBotBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to rootLayoutChat, because bind derives both from the same
   * cast of the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addBtn;

  @NonNull
  public final LinearLayout cameraBtn;

  @NonNull
  public final RelativeLayout chatBotBar;

  @NonNull
  public final LinearLayout documentsBtn;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final LinearLayout galleryBtn;

  @NonNull
  public final LinearLayout locationBtn;

  @NonNull
  public final RecyclerView messagesRV;

  /**
   * Comes from the Material components library; the view with ID myFAB must be a
   * FloatingActionButton, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton myFAB;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Filled by casting the root, not by an ID lookup, so it is never a separate descendant view.
   */
  @NonNull
  public final RelativeLayout rootLayoutChat;

  @NonNull
  public final CardView sendBtn;

  @NonNull
  public final LinearLayout typeMessageLl;

  @NonNull
  public final LinearLayout upperSection;

  /**
   * Only stores references; bind is its sole caller. bind passes the fourteen children found by ID
   * plus the root twice, as rootView and rootLayoutChat, in the same positional order as these
   * parameters.
   */
  private ActivityChatBotBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton addBtn,
      @NonNull LinearLayout cameraBtn, @NonNull RelativeLayout chatBotBar,
      @NonNull LinearLayout documentsBtn, @NonNull AppCompatEditText etMessage,
      @NonNull LinearLayout galleryBtn, @NonNull LinearLayout locationBtn,
      @NonNull RecyclerView messagesRV, @NonNull FloatingActionButton myFAB,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rootLayoutChat, @NonNull CardView sendBtn,
      @NonNull LinearLayout typeMessageLl, @NonNull LinearLayout upperSection) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cameraBtn = cameraBtn;
    this.chatBotBar = chatBotBar;
    this.documentsBtn = documentsBtn;
    this.etMessage = etMessage;
    this.galleryBtn = galleryBtn;
    this.locationBtn = locationBtn;
    this.messagesRV = messagesRV;
    this.myFAB = myFAB;
    this.myToolbar = myToolbar;
    this.rlContainer = rlContainer;
    this.rootLayoutChat = rootLayoutChat;
    this.sendBtn = sendBtn;
    this.typeMessageLl = typeMessageLl;
    this.upperSection = upperSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: nothing is attached, and the root gets no parent-derived
   * layout parameters.
   */
  @NonNull
  public static ActivityChatBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root that bind expects.
    // Attaching, when asked, is done separately below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_chat_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBotBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after any break it names the view whose lookup
    // failed. For example, if cameraBtn and chatBotBar are both absent, the break comes at
    // cameraBtn and only that ID is reported.
    missingId: {
      id = R.id.addBtn;
      ImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.cameraBtn;
      LinearLayout cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.chatBotBar;
      RelativeLayout chatBotBar = ViewBindings.findChildViewById(rootView, id);
      if (chatBotBar == null) {
        break missingId;
      }

      id = R.id.documentsBtn;
      LinearLayout documentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (documentsBtn == null) {
        break missingId;
      }

      id = R.id.etMessage;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.galleryBtn;
      LinearLayout galleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (galleryBtn == null) {
        break missingId;
      }

      id = R.id.locationBtn;
      LinearLayout locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.messagesRV;
      RecyclerView messagesRV = ViewBindings.findChildViewById(rootView, id);
      if (messagesRV == null) {
        break missingId;
      }

      id = R.id.myFAB;
      FloatingActionButton myFAB = ViewBindings.findChildViewById(rootView, id);
      if (myFAB == null) {
        break missingId;
      }

      id = R.id.myToolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, between the rl_container and sendBtn lookups. A
      // root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
      RelativeLayout rootLayoutChat = (RelativeLayout) rootView;

      id = R.id.sendBtn;
      CardView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.type_message_ll;
      LinearLayout typeMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (typeMessageLl == null) {
        break missingId;
      }

      id = R.id.upper_section;
      LinearLayout upperSection = ViewBindings.findChildViewById(rootView, id);
      if (upperSection == null) {
        break missingId;
      }

      // Reached only if none of the fourteen lookups returned null.
      return new ActivityChatBotBinding((RelativeLayout) rootView, addBtn, cameraBtn, chatBotBar,
          documentsBtn, etMessage, galleryBtn, locationBtn, messagesRV, myFAB, myToolbar,
          rlContainer, rootLayoutChat, sendBtn, typeMessageLl, upperSection);
    }
    // Builds the message from the resource name of the failed ID and throws NullPointerException,
    // so no instance with a null field can exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
