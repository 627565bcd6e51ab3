/*
 * A SurfaceView that opens the device camera to control its flash as a torch. When the surface is
 * created, it opens the camera if none is held, sets the flash to torch or off from the
 * constructor flag, and attaches the preview display. surfaceChanged then starts the preview, and
 * surfaceDestroyed releases the camera. setonoff switches the flash later and opens the camera
 * itself if none is held. Each step catches its own exceptions and passes them to fs.log.
 */
package com.telsavia.helper;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback
{
		SurfaceHolder holder;
        Camera myCamera;
        boolean flashon;
        public MySurfaceView(Context context,boolean torchOn   )
        {
        	
                super(context);
	               try{

	                flashon = torchOn;
	                holder = getHolder();
	                holder.addCallback(this);
	                // Older Android versions require the PUSH_BUFFERS type on surfaces used for
	                // camera preview.
	                holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	               }catch(Exception e)
	               {
	            	   											fs.log("MySurfaceView");
	            	   				fs.log(e);
	               }
        }
        
        public void surfaceChanged(SurfaceHolder holder,int format, int w, int h)
        {
                try{
                        // If surfaceCreated failed to open the camera, myCamera is null here, and
                        // the resulting exception is only logged.
                        myCamera.startPreview();
                }catch(Exception e)
                {
                											fs.log("surfaceChanged");
                					fs.log(e);
                }
        }
        
        public void surfaceCreated(SurfaceHolder holder)
        {
                try{
                // If setonoff has already opened the camera, this block is skipped, so that camera
                // gets no preview display and no flash setting from the constructor flag.
                if(myCamera==null)
                {
	                    myCamera=Camera.open();
	                    
	                      Camera.Parameters p =myCamera.getParameters();
	                      if(flashon)
	                      p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

	                      else
	                      p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	                      
	                      myCamera.setParameters(p);
	                      myCamera. setPreviewDisplay(holder);
						
                }
                }catch(Exception e)
                {
					fs.log("surfaceCreated");
					fs.log(e);
                }
        }
        public void setonoff(boolean torchOn )
        {
                try{
                        if(myCamera==null)
                        {
    	                    // This opens the camera without a preview display; surfaceCreated will
    	                    // later see a non-null myCamera and skip its setup.
    	                    myCamera=Camera.open();
                        }
                        
	                    Camera.Parameters p =myCamera.getParameters();
	                      if(torchOn)
	                      p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	                      else
	                      p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	                      
                          myCamera.setParameters(p);
                }catch(Exception e)
                {
                        fs.log(e);
                }
        }
        
        public void surfaceDestroyed(SurfaceHolder holder)
        {
                try{
                	
                	
                	Release();
                }catch(Exception e)
                {
                					fs.log("surfaceDestroyed");
					fs.log(e);
                }
        }

        
        public void Release()
        { 
             try{
                        // The preview callback is cleared and the preview stopped before release.
                        // The field is then set to null so that a later surfaceCreated or setonoff
                        // opens the camera again.
                        if(myCamera!=null)
                        {
                               myCamera.setPreviewCallback(null);
                               myCamera.stopPreview();
                               myCamera.release();
                               myCamera=null;    
                        }
             }catch(Exception e)
             {
					fs.log("Release()");
					fs.log(e);
             }
        }
}
