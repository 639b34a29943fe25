/*
 * Exposes a TaskProvider as the server-side service "com.vmware.cis.task" and routes each incoming
 * call to one of five registered method objects. Each inner method class fixes its wire name, its
 * input and output definitions from TaskDefinitions, the shared type converter and the error types
 * it may report. On a call, doInvoke unpacks the request StructValue into Java values, casts them
 * and hands them to the provider. It also passes a context built around asyncHandle. The
 * constructors all end in the one that takes a provider, which rejects null, stores it in impl and
 * then registers the methods.
 */
package com.vmware.cis;

import com.vmware.vapi.internal.bindings.StructValueExtractor;

import org.apache.commons.lang.Validate;

/**
 * The skeleton superclass supplies getIdentifier, getTypeConverter, registerMethod and
 * createImplInstance, which the code below relies on.
 */
public class TaskApiInterface extends com.vmware.vapi.internal.bindings.ApiInterfaceSkeleton {
    /**
     * Set once in the provider constructor and read by each doInvoke at call time, not when the
     * method objects are built. All five operations share this one provider.
     */
    private TaskProvider impl;

    /**
     * Binds the "get" operation. Its constructor hands the skeleton the operation name, the input
     * and output definitions and the error list. Its doInvoke forwards one task string and a
     * GetSpec to impl.get.
     */
    private class GetApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public GetApiMethod() {
            // The outer getIdentifier and getTypeConverter calls need the outer object's own super
            // constructor to have run. That holds because these method objects are created only
            // after super("com.vmware.cis.task") in the provider constructor.
            super(
                TaskApiInterface.this.getIdentifier(),
                "get",
                TaskDefinitions.__getInput,
                TaskDefinitions.__getOutput,
                TaskApiInterface.this.getTypeConverter(),
                java.util.Arrays.asList(
                	new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    // Each TypeReference reads its StructDefinitions field only when resolve is
                    // called, not when the list is built. For get the list holds six error types:
                    // error, notFound, resourceInaccessible, serviceUnavailable, unauthenticated
                    // and unauthorized.
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }, 
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }, 
                    new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInaccessible;
                        }
                    }, 
	                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                    @Override
	                    public com.vmware.vapi.bindings.type.StructType resolve() {
	                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
	                    }
	            }, 
            	new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
	                }
            	}, 
	            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
	                }
	    	})             );
        }

        /**
         * Runs once per request and returns nothing itself. Any answer comes from the provider
         * through the context it is handed, which wraps asyncHandle.
         */
        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {

        	// The extractor reads fields against __getInput, the same definition given to the
        	// skeleton. The names passed to valueForField must match the field names in that
        	// definition.
        	StructValueExtractor extr = new StructValueExtractor(inStruct, TaskDefinitions.__getInput, TaskApiInterface.this.getTypeConverter());
        	// valueForField yields an Object, so each value is cast to the type the provider
        	// takes. A value of another type would end the call here with a ClassCastException.
        	java.lang.String task = (java.lang.String) extr.valueForField("task");
        	TaskTypes.GetSpec spec = (TaskTypes.GetSpec) extr.valueForField("spec");

            // The context is built with __getOutput, the same output definition the skeleton was
            // given, together with this request's invocationContext and asyncHandle and this
            // method object.
            impl.get(
                task
            	,spec,
                new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                    TaskApiInterface.this.getTypeConverter(), TaskDefinitions.__getOutput, invocationContext,
                    asyncHandle, this

                ));
       }
    }

    /**
     * Same shape as GetApiMethod, except that the wire name is "get_multiple" and the input
     * carries a list of task strings instead of one.
     */
    private class GetMultipleApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public GetMultipleApiMethod() {
            super(
                TaskApiInterface.this.getIdentifier(),
                "get_multiple",
                TaskDefinitions.__getMultipleInput,
                TaskDefinitions.__getMultipleOutput,
                TaskApiInterface.this.getTypeConverter(),
                java.util.Arrays.asList(
                	new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }, 
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }, 
                    new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInaccessible;
                        }
                    }, 
	                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                    @Override
	                    public com.vmware.vapi.bindings.type.StructType resolve() {
	                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
	                    }
	            }, 
            	new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
	                }
            	}, 
	            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
	                }
	    	})             );
        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {

        	StructValueExtractor extr = new StructValueExtractor(inStruct, TaskDefinitions.__getMultipleInput, TaskApiInterface.this.getTypeConverter());
        	// Because of erasure, the cast checks only that the value is a List and does not check
        	// that its elements are Strings. For example, an input whose tasks field holds two
        	// strings gives a two-element List, and that same List reference is handed to the
        	// provider.
        	java.util.List<java.lang.String> tasks = (java.util.List<java.lang.String>) extr.valueForField("tasks");
        	TaskTypes.GetSpec spec = (TaskTypes.GetSpec) extr.valueForField("spec");

            // Forwards the whole list and the spec in a single provider call. The context for this
            // call uses __getMultipleOutput.
            impl.getMultiple(
                tasks
            	,spec,
                new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                    TaskApiInterface.this.getTypeConverter(), TaskDefinitions.__getMultipleOutput, invocationContext,
                    asyncHandle, this

                ));
       }
    }

    /**
     * Binds "wait" and forwards one task string and a WaitSpec to impl.wait. Its error list has
     * eight entries: the six of get plus timedOut and unsupported.
     */
    private class WaitApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public WaitApiMethod() {
            super(
                TaskApiInterface.this.getIdentifier(),
                "wait",
                TaskDefinitions.__waitInput,
                TaskDefinitions.__waitOutput,
                TaskApiInterface.this.getTypeConverter(),
                java.util.Arrays.asList(
                	new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }, 
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }, 
                    new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInaccessible;
                        }
                    }, 
	                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                    @Override
	                    public com.vmware.vapi.bindings.type.StructType resolve() {
	                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
	                    }
	            }, 
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        // Of the five operations registered here, only wait and wait_multiple list
                        // timedOut.
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.timedOut;
                        }
                    }, 
            	new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
	                }
            	}, 
	            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
	                }
	            }, 
	    		new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                // unsupported is also listed for wait_multiple and cancel, but not for get or
	                // get_multiple.
	                @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unsupported;
	                }
	    	})             );
        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {

        	// The input is read against __waitInput. The spec field is cast to WaitSpec rather
        	// than GetSpec, so a get spec in this field would fail the cast.
        	StructValueExtractor extr = new StructValueExtractor(inStruct, TaskDefinitions.__waitInput, TaskApiInterface.this.getTypeConverter());
        	java.lang.String task = (java.lang.String) extr.valueForField("task");
        	TaskTypes.WaitSpec spec = (TaskTypes.WaitSpec) extr.valueForField("spec");

            // This resolves to the provider's three-argument wait, not Object.wait, because of the
            // argument count and types.
            impl.wait(
                task
            	,spec,
                new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                    TaskApiInterface.this.getTypeConverter(), TaskDefinitions.__waitOutput, invocationContext,
                    asyncHandle, this

                ));
       }
    }

    /**
     * Binds "wait_multiple", which combines the list input of get_multiple with the WaitSpec and
     * the eight-entry error list of wait.
     */
    private class WaitMultipleApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public WaitMultipleApiMethod() {
            super(
                TaskApiInterface.this.getIdentifier(),
                "wait_multiple",
                TaskDefinitions.__waitMultipleInput,
                TaskDefinitions.__waitMultipleOutput,
                TaskApiInterface.this.getTypeConverter(),
                java.util.Arrays.asList(
                	new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }, 
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }, 
                    new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInaccessible;
                        }
                    }, 
	                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                    @Override
	                    public com.vmware.vapi.bindings.type.StructType resolve() {
	                        return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
	                    }
	            }, 
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.timedOut;
                        }
                    }, 
            	new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
	                }
            	}, 
	            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
	                }
	            }, 
	    		new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                	    @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unsupported;
	                }
	    	})             );
        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {

        	StructValueExtractor extr = new StructValueExtractor(inStruct, TaskDefinitions.__waitMultipleInput, TaskApiInterface.this.getTypeConverter());
        	// As with get_multiple, this cast checks only the List type, not its elements.
        	java.util.List<java.lang.String> tasks = (java.util.List<java.lang.String>) extr.valueForField("tasks");
        	TaskTypes.WaitSpec spec = (TaskTypes.WaitSpec) extr.valueForField("spec");

            // The context is built with __waitMultipleOutput, so the answer is matched to this
            // operation's output definition.
            impl.waitMultiple(
                tasks
            	,spec,
                new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                    TaskApiInterface.this.getTypeConverter(), TaskDefinitions.__waitMultipleOutput, invocationContext,
                    asyncHandle, this

                ));
       }
    }

    /**
     * Binds "cancel", which takes only a task string and no spec. Its eight error types are those
     * of get plus notAllowedInCurrentState and unsupported, without timedOut.
     */
    private class CancelApiMethod extends com.vmware.vapi.internal.bindings.ApiMethodSkeleton {
        public CancelApiMethod() {
            super(
                TaskApiInterface.this.getIdentifier(),
                "cancel",
                TaskDefinitions.__cancelInput,
                TaskDefinitions.__cancelOutput,
                TaskApiInterface.this.getTypeConverter(),
                java.util.Arrays.asList(
                	new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                    @Override
                    public com.vmware.vapi.bindings.type.StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }, 
                new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        // Among the five operations, notAllowedInCurrentState appears only in
                        // cancel's list.
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notAllowedInCurrentState;
                        }
                    }, 
                    new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                        }
                    }, 
                    new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                        @Override
                        public com.vmware.vapi.bindings.type.StructType resolve() {
                            return com.vmware.vapi.std.errors.StructDefinitions.resourceInaccessible;
                        }
                    }, 
		            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
			            @Override
			            public com.vmware.vapi.bindings.type.StructType resolve() {
			                return com.vmware.vapi.std.errors.StructDefinitions.serviceUnavailable;
			            }
		            }, 
            	new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unauthenticated;
	                }
            	}, 
	            new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
	                @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
	                }
	            }, 
   	    		new com.vmware.vapi.bindings.type.TypeReference<com.vmware.vapi.bindings.type.StructType>() {
                	    @Override
	                public com.vmware.vapi.bindings.type.StructType resolve() {
	                    return com.vmware.vapi.std.errors.StructDefinitions.unsupported;
	                }
   	    	})             );
        }

        @Override
        public void doInvoke(
                com.vmware.vapi.bindings.server.InvocationContext invocationContext,
                com.vmware.vapi.data.StructValue inStruct, 
                com.vmware.vapi.core.AsyncHandle<com.vmware.vapi.core.MethodResult> asyncHandle) {

        	// Only the task field is read; cancel has no spec to extract.
        	StructValueExtractor extr = new StructValueExtractor(inStruct, TaskDefinitions.__cancelInput, TaskApiInterface.this.getTypeConverter());
        	java.lang.String task = (java.lang.String) extr.valueForField("task");

            // The provider receives the task string and a context built with __cancelOutput. The
            // outcome goes back through that context, since doInvoke returns nothing.
            impl.cancel(
                task
            	,
                new com.vmware.vapi.internal.bindings.server.impl.AsyncContextImpl(
                    TaskApiInterface.this.getTypeConverter(), TaskDefinitions.__cancelOutput, invocationContext,
                    asyncHandle, this

                ));
       }
    }
    
    
    /**
     * The null is cast to a Class so that this call picks the Class constructor. A bare this(null)
     * would be ambiguous between the Class and TaskProvider constructors.
     */
    public TaskApiInterface() {
        this((java.lang.Class<? extends TaskProvider>) null);
    }
    
    /**
     * Gets a provider from createImplInstance by passing implClass, the class name
     * "com.vmware.cis.impl.TaskImpl" and TaskProvider.class. The result is cast to TaskProvider
     * and passed to the provider constructor.
     */
    public TaskApiInterface(java.lang.Class<? extends TaskProvider> implClass) {
        // createImplInstance has to be static, because it runs inside this(...) before this object
        // exists.
        this((TaskProvider) createImplInstance(implClass, "com.vmware.cis.impl.TaskImpl", TaskProvider.class));
    }
    
    /**
     * Every constructor ends here, so the order of steps below applies to all of them.
     */
    public TaskApiInterface(TaskProvider impl) {
        super("com.vmware.cis.task");
        // Validate.notNull throws IllegalArgumentException for a null provider. No instance is
        // built without one, and since impl is assigned only here, doInvoke never reads a null
        // impl.
        Validate.notNull(impl);
        // impl is assigned before any registerMethod call, so each registered method object can
        // already reach the provider.
        this.impl = impl;

        // Registers the five operations. Each method object reads the identifier and converter
        // from this instance as it is built, which works because they are created only after super
        // has run.
        registerMethod(new GetApiMethod());
        registerMethod(new GetMultipleApiMethod());
        registerMethod(new WaitApiMethod());
        registerMethod(new WaitMultipleApiMethod());
        registerMethod(new CancelApiMethod());
    }
}
