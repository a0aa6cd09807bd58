/*
 * Gives callers three device facts: the SIM country code, the SDK level and the system http.agent
 * property.
 */
package com.JaldaLia;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class UserData  {
    public String GetLocal(Context context){
        TelephonyManager  mTelephonyManager = (TelephonyManager)context.getSystemService (Context.TELEPHONY_SERVICE);
        String countryCode = mTelephonyManager.getSimCountryIso();
        if(mTelephonyManager == null){
            countryCode = "none";
        }
        // An empty ISO code, as when there is no SIM, is reported as "none" instead of an empty
        // string.
        if("".equals(countryCode))
        {
            countryCode = "none";
        }
       return countryCode;
    }

    public int GetAndroidVersion(){
        return Build.VERSION.SDK_INT;
    }

    public String GetUserAgent(){
        return System.getProperty ("http.agent");
    }
}
