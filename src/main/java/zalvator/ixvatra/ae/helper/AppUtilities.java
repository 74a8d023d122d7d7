/*
 * Static helpers for an Android app: resource strings, email checks, activity launches, date
 * formatting, snackbars, dialogs, keyboard hiding, service lookup, locale switching and
 * password-based key derivation. A single static Context, stored by setContext, is shared by the
 * helpers that take no context argument, so setContext must run before getStringFromResource(int),
 * redirectActivity, redirectActivityWithSingleExtra or getStatusBarHeight are called. The other
 * helpers take their Context, Activity or View from the caller and keep no state.
 */
package zalvator.ixvatra.ae.helper;

import zalvator.ixvatra.ae.R;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class AppUtilities {

    /**
     * Process-wide context. It stays null until setContext is called, and it holds whatever object
     * was last passed in.
     */
    private static Context context;

    public static final Context getContext() {
        return context;
    }

    public static final void setContext(Context context) {
        AppUtilities.context = context;
    }

    /**
     * Returns an empty string, not an exception, when no context is set or the id is not found, so
     * callers cannot tell a missing resource from an empty one.
     */
    public static final String getStringFromResource(int stringId) {
        String returnValue = "";
        Context context = getContext();
        if (context != null) {
            try {
                returnValue = context.getResources().getString(stringId);
            } catch (Resources.NotFoundException ex) {
            }
        }
        return returnValue;
    }

    public static final String getStringFromResource(Context context, int stringId) {
        String returnValue = "";
        if (context != null) {
            try {
                returnValue = context.getResources().getString(stringId);
            } catch (Resources.NotFoundException ex) {
            }
        }
        return returnValue;
    }

    /**
     * A null input gives false. Otherwise the whole sequence must match Android's built-in email
     * pattern, not just a part of it.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static final void redirectActivity(Class activity) {
        Context ctx = getContext();
        if (ctx != null) {
            ctx.startActivity(new Intent(ctx, activity));
        } else {
            Log.e("AppUtilities", "Context Null");
        }
    }

    /**
     * The target activity must read the value under the key "extra".
     */
    public static final void redirectActivityWithSingleExtra(Class activity, String value) {
        Context ctx = getContext();
        if (ctx != null) {
            Intent intent = new Intent(ctx, activity);
            intent.putExtra("extra", value);
            ctx.startActivity(intent);
        } else {
            Log.e("AppUtilities", "Context Null");
        }
    }

    /**
     * Formats as day-month-year, for example 07-Mar-2021, with English month abbreviations
     * whatever the device language. A new formatter is built on each call, so no formatter is
     * shared between calls.
     */
    public static String getFormattedDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy",
                new Locale("en"));
        return formatter.format(date);
    }

    /**
     * Casts the stored context to Activity, so setContext must have been given an Activity. The
     * top of the visible display frame is taken as the status bar height, and a top of 0 is
     * replaced by 40.
     */
    public static int getStatusBarHeight() {
        Rect rectangle = new Rect();
        Window window = ((Activity) AppUtilities.getContext()).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        window.findViewById(android.R.id.content).getTop();
        return statusBarHeight == 0 ? 40 : statusBarHeight;
    }

    /**
     * The colours are resolved colour ints, not resource ids. A null view only logs, and setAction
     * must be non-null because it is unboxed.
     */
    public static void setSnackNotification(String msg, View view, int colorPrimary, int whiteColor, Boolean setAction, String actionText, int actionColor) {
        if (view != null) {
            Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(colorPrimary);
            // Reaches into the Material snackbar layout by its own view ids to restyle the message
            // and action text.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(whiteColor);
            textView.setGravity(Gravity.CENTER);
            if (setAction) {
                TextView tv = (TextView) sbView.findViewById(R.id.snackbar_action);
                tv.setTextColor(actionColor);
                tv.setTypeface(Typeface.DEFAULT);
                // The action button does nothing but close the snackbar.
                snackbar.setAction(actionText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                    }
                });
            }
            snackbar.show();
        } else {
            Log.e("AppUtilities", "SnackBer Null");
        }
    }

    public static void vacantPAPER() {
    }

    /**
     * Uses the EditText's window token, so that view must be attached to a window for the keyboard
     * to close.
     */
    public static final void hideSoftInputMode(Context context, EditText editText) {
        if (context != null) {
            InputMethodManager inputManger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            Log.e("AppUtilities", "Context Null");
        }
    }

    /**
     * Compares the fully qualified class name of each running service with serviceName and logs
     * every name it checks. It returns on the first match, or false when none match.
     */
    public static boolean isMyServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            Logger.showVerboseLog("##################" + service.service.getClassName());
            if (serviceName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the 16 raw key bytes, or null if anything fails, including a null keyPass, so
     * callers must check for null before building a key.
     */
    public static byte[] encryptOrDecryptKeyGenerator(String keyPass) {
        SecretKey originalKey = null;
        byte[] raw = null;
        try {
            // PBKDF2 over the password with the app's fixed salt: the same password gives the same
            // 128-bit AES key on every call, so what one key encrypts another call can decrypt.
            raw = "zalvator.ixvatra.ae".getBytes();
            SecretKeyFactory skeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            originalKey = skeyFactory.generateSecret(new PBEKeySpec(keyPass.toCharArray(), raw, 10000, 128));
            raw = originalKey.getEncoded();
        } catch (Exception e) {
            e.printStackTrace();
            raw = null;
        }


        return raw;
    }

    /**
     * Reads the current primary locale through getLocales on API 24 and later, or through the
     * older locale field before that. Both the resources and the JVM default locale are changed
     * only when lang is non-empty and differs by language code. For example, a device set to "en"
     * with lang "fr" is switched, while lang "" or "en" leaves everything as it was. A new wrapper
     * is returned in every case.
     */
    public static ContextWrapper changeLang(Context context, String lang) {
        Logger.showErrorLog("!@#$%^&*())!changeLang@#$%^&*()!@#$%^&*");
        Configuration config;
        config = context.getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }
        if (!lang.equals("") && !sysLocale.getLanguage().equals(lang)) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }
            // Updates the context's Resources in place, so anything that shares those Resources
            // also sees the new locale.
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
        return new ContextWrapper(context);
    }

    /* Function to show the alert with Message Ok Button*/
    public static void cancellableInstructionAlert(Context ctx, String message) {
        // The custom dialog style is applied only on API 21 and later; older versions use the
        // default theme.
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(ctx, R.style.AlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(ctx);
        }
        // The dialog can be dismissed with back or an outside tap, and the OK button has no
        // listener, so it only closes the dialog.
        builder.setTitle(R.string.alert)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.alert_red);
        AlertDialog alertDialog = builder.create();
        // Set after create and before show, so the animation is in effect when the dialog appears.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();
    }
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Without an input method service there is nothing to hide, so the call is skipped.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
