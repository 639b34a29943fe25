package com.vmware.vapi.router.common;

import com.vmware.vim.query.client.Client;

/**
 * This class will ensure a {@link com.vmware.vim.query.client.Client#close()} is
 * invoked when the object is garbage collected.
 * 
 * @param <T> {@link com.vmware.vim.query.client.Client}
 */
public class FinalizingClientOption<T extends Client> extends Option<T> {

   /**
    * Takes in a {@link com.vmware.vim.query.client.Client} and ensures it will
    * be closed when garbage collected.
    * 
    * @param nullable {@link com.vmware.vim.query.client.Client}
    * @return Option object that when garbage collected
    *         will also close the nullable
    */
   public static <E extends Client> Option<E> fromNullable(E nullable) {
      // A null client yields a plain empty option, so there is never a finalizer with nothing to
      // close.
      if (nullable == null) {
         return empty();
      }
      return new FinalizingClientOption<>(nullable);
   }

   FinalizingClientOption(T nullable) {
      super(nullable);
   }

   /**
    * Closes the client before the parent finalizer runs. This depends on garbage collection, so
    * closing may be late or may never happen.
    */
   @Override
   protected void finalize() throws Throwable {
      get().close();
      super.finalize();      
   }
}
