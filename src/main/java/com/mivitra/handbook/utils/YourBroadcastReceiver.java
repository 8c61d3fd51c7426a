/*
 * Shows a short toast for each broadcast it receives; the intent's action and extras are never
 * read, so every broadcast gives the same toast.
 */
package com.mivitra.handbook.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class YourBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Handle the broadcast
        Toast.makeText(context, "Broadcast received!", Toast.LENGTH_SHORT).show();
    }
}
