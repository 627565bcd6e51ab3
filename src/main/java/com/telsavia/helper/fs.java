/*
 * Static helpers: logging, a thank-you message picked by the time, a long toast centred on screen,
 * today's date as an integer, and reading or setting the flashlight through the hardware system
 * service found by reflection. log(String) has an empty body, so log(Exception) only formats the
 * exception and hands it to that method. Every helper except getDateInt catches and swallows its
 * own exceptions.
 */
package com.telsavia.helper;

import android.content.Context;
import android.os.IBinder;
import android.os.IHardwareService;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Calendar;

public class fs
{
	public fs()
	{
	}

	     public static void log(String s) {
	        }
	        
	        public static void log(Exception e) {
	        	try{
	        		if(e==null)return;
	                log(e.toString());
	        	}catch(Exception ee)
	        	{
	        		
	        	}
	        }
	        

    public static String gettalkshow() 
    {
    	String text="Thank you ...";
    	try{
    		
    		talkshow t=new talkshow();
    		
    		int count=t.message.length;
    		long ms=System.currentTimeMillis();
    		// Java's % keeps the sign of the dividend, so the time is made non-negative first.
    		// Example: with 7 messages and 1000 ms, the index is 1000 % 7 = 6. An empty message
    		// array makes % throw, and the default text is returned.
    		if(ms<0)
    		{
    			
    			ms=0-ms;
    		}
    		
    		// Pick a message based on the current time
    		text= t.message[(int) (ms%count)];
    		
    	}catch(Exception ee)
    	{
    		
    	}
    	
		return text;
    }
    
    
        
        public static void ToastMsg(Context t,String msg)
        {
               try{
        			Toast mytoast = Toast.makeText(t, msg, Toast.LENGTH_LONG);
                    mytoast.setGravity(Gravity.CENTER, 0, 0);
                    mytoast.show();
               }catch(Exception e)
               {
               }
        		
        }
    

        public static  int getDateInt(){
        	Calendar c = Calendar.getInstance();
        	int year = c.get(Calendar.YEAR);
        	int month = c.get(Calendar.MONTH)+1;
        	int day = c.get(Calendar.DATE);
        	// Calendar.MONTH counts from zero, hence the +1 above. The result's decimal digits
        	// read as year, then two digits of month, then two of day.
        	return year*10000+month*100+day;
        }
        

   	 public static void setFlashlightEnabled(boolean isEnable) {
   		 try{
   			 // Reach the hidden hardware service through reflection
   			 Class serviceManagerClass = Class.forName("android.os.ServiceManager");
   			 Method getService = serviceManagerClass.getMethod("getService", String.class);
   			 // getService is static, so invoke takes a null receiver; "hardware" is the name of
   			 // the service being asked for.
   			 Object retbinder = getService.invoke(null, "hardware");
   			 IHardwareService s = IHardwareService.Stub.asInterface((IBinder)retbinder);
   			 
   			 // asInterface returns null for a null binder, so a missing service leaves the
   			 // flashlight unchanged.
   			 if(s!=null)
   			 {		
   				 s.setFlashlightEnabled(isEnable);
   			 }
   		 }catch(Exception e){}
    }
        
	 public static boolean getFlashlightEnabled()
	 {
		 try{
			 
			 Class serviceManagerClass = Class.forName("android.os.ServiceManager");
			 
			 Method getService = serviceManagerClass.getMethod("getService", String.class);
			 
			 Object retbinder = getService.invoke(null, "hardware");
			 
			 IHardwareService s = IHardwareService.Stub.asInterface((IBinder)retbinder);
			 
			 if(s!=null)
			 {		
				return s.getFlashlightEnabled();
			 }
			 
		 }catch(Exception e){}
		 
		 // Also the result when the service is missing or any step throws.
		 return false;
	 }
}
