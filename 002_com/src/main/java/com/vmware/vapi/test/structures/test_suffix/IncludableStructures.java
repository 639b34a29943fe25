/*
 * Declares the client side of a service whose operations exchange structures, either as the
 * general Structure type or as concrete bindings such as AnotherSpec, Shape and Perimeter. Each
 * operation comes in exactly four overloads: a blocking call, the same with an InvocationConfig, a
 * form that hands the outcome to an AsyncCallback, and that form with an InvocationConfig. The
 * callback's type argument always matches the blocking form's return type, with Void standing in
 * where nothing is returned.
 */
package com.vmware.vapi.test.structures.test_suffix;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/*
 * Basic functionality for (inline) includable structures.
 */
public abstract interface IncludableStructures extends Service, IncludableStructuresTypes  {

    /*
     * Service methods for "method" operation
     */
    public void method(Structure top, Structure including);
    
    /**
     * Same operation as the form above, with an InvocationConfig passed alongside the arguments.
     */
    public void method(Structure top, Structure including, InvocationConfig config);

    /**
     * Asynchronous form: the method itself returns void and the outcome goes to the callback,
     * typed Void because the blocking form returns nothing.
     */
    public void method(Structure top, Structure including, AsyncCallback<Void> callback);

    /**
     * In every overload of this interface the InvocationConfig is the last parameter, after any
     * callback.
     */
    public void method(Structure top, Structure including, AsyncCallback<Void> callback, InvocationConfig config);

    /*
     * Service methods for "nested" operation
     */
    public void nested(Structure including);
    
    public void nested(Structure including, InvocationConfig config);

    public void nested(Structure including, AsyncCallback<Void> callback);

    public void nested(Structure including, AsyncCallback<Void> callback, InvocationConfig config);

    /*
     * Service methods for "list" operation
     */
    public void list(List<Structure> listing);
    
    /**
     * The list is typed as Structure, so its elements may be instances of different structure
     * bindings.
     */
    public void list(List<Structure> listing, InvocationConfig config);

    public void list(List<Structure> listing, AsyncCallback<Void> callback);

    public void list(List<Structure> listing, AsyncCallback<Void> callback, InvocationConfig config);

    /*
     * Service methods for "another" operation
     */
    public void another(Structure structure);
    
    public void another(Structure structure, InvocationConfig config);

    public void another(Structure structure, AsyncCallback<Void> callback);

    public void another(Structure structure, AsyncCallback<Void> callback, InvocationConfig config);

    /*
     * Service methods for "anotherNested" operation
     */
    public void anotherNested(AnotherSpec structure);
    
    /**
     * Unlike the other input operations, this one takes the concrete AnotherSpec binding rather
     * than the general Structure.
     */
    public void anotherNested(AnotherSpec structure, InvocationConfig config);

    public void anotherNested(AnotherSpec structure, AsyncCallback<Void> callback);

    public void anotherNested(AnotherSpec structure, AsyncCallback<Void> callback, InvocationConfig config);

    /*
     * Service methods for "multipleRestrictions" operation
     */
    public void multipleRestrictions(List<Structure> listing, Structure anotherStructure);
    
    /**
     * Combines the list parameter of the list operation with a single extra structure in one call.
     */
    public void multipleRestrictions(List<Structure> listing, Structure anotherStructure, InvocationConfig config);

    public void multipleRestrictions(List<Structure> listing, Structure anotherStructure, AsyncCallback<Void> callback);

    public void multipleRestrictions(List<Structure> listing, Structure anotherStructure, AsyncCallback<Void> callback, InvocationConfig config);

    /*
     * Service methods for "echo" operation
     */
    public Structure echo(Structure structure);
    
    /**
     * The result is typed only as Structure; bindings such as AnotherTopLevelStruct offer
     * _hasTypeNameOf and _convertTo for turning it into a concrete type.
     */
    public Structure echo(Structure structure, InvocationConfig config);

    /**
     * The callback is typed Structure to match what the blocking echo returns.
     */
    public void echo(Structure structure, AsyncCallback<Structure> callback);

    public void echo(Structure structure, AsyncCallback<Structure> callback, InvocationConfig config);

    /*
     * Service methods for "echoOptional" operation
     */
    public Structure echoOptional(Structure structure, boolean nullStructureReturned);
    
    /**
     * The boolean is passed as an ordinary argument next to the structure in every overload of
     * this operation.
     */
    public Structure echoOptional(Structure structure, boolean nullStructureReturned, InvocationConfig config);

    public void echoOptional(Structure structure, boolean nullStructureReturned, AsyncCallback<Structure> callback);

    public void echoOptional(Structure structure, boolean nullStructureReturned, AsyncCallback<Structure> callback, InvocationConfig config);

    /*
     * Service methods for "echoShape" operation
     */
    public Shape echoShape(Shape shape);
    
    /**
     * Both the argument and the result use the concrete Shape binding.
     */
    public Shape echoShape(Shape shape, InvocationConfig config);

    public void echoShape(Shape shape, AsyncCallback<Shape> callback);

    public void echoShape(Shape shape, AsyncCallback<Shape> callback, InvocationConfig config);

    /*
     * Service methods for "inputRefStructure" operation
     */
    public void inputRefStructure(Perimeter perimeter);
    
    /**
     * Takes a Perimeter and returns nothing, so the callback forms use Void.
     */
    public void inputRefStructure(Perimeter perimeter, InvocationConfig config);

    public void inputRefStructure(Perimeter perimeter, AsyncCallback<Void> callback);

    public void inputRefStructure(Perimeter perimeter, AsyncCallback<Void> callback, InvocationConfig config);

    /*
     * Service methods for "getRefStructure" operation
     */
    public Perimeter getRefStructure();
    
    /**
     * The operation has no arguments, so this overload takes only the InvocationConfig.
     */
    public Perimeter getRefStructure(InvocationConfig config);

    public void getRefStructure(AsyncCallback<Perimeter> callback);

    public void getRefStructure(AsyncCallback<Perimeter> callback, InvocationConfig config);

    /*
     * Service methods for "getRefStructureBuggy" operation
     */
    public Perimeter getRefStructureBuggy();
    
    /**
     * Has the same four signatures as getRefStructure, each returning or delivering a Perimeter.
     */
    public Perimeter getRefStructureBuggy(InvocationConfig config);

    public void getRefStructureBuggy(AsyncCallback<Perimeter> callback);

    public void getRefStructureBuggy(AsyncCallback<Perimeter> callback, InvocationConfig config);

    /*
     * Service methods for "inputStaticShape" operation
     */
    public void inputStaticShape(Shape staticShape);
    
    /**
     * Takes a Shape as input, unlike echoShape returning nothing.
     */
    public void inputStaticShape(Shape staticShape, InvocationConfig config);

    public void inputStaticShape(Shape staticShape, AsyncCallback<Void> callback);

    public void inputStaticShape(Shape staticShape, AsyncCallback<Void> callback, InvocationConfig config);

    /*
     * Service methods for "outputStaticShape" operation
     */
    public Shape outputStaticShape();
    
    /**
     * Produces a Shape without any input, mirroring inputStaticShape in the opposite direction.
     */
    public Shape outputStaticShape(InvocationConfig config);

    public void outputStaticShape(AsyncCallback<Shape> callback);

    /**
     * Callback receives the Shape that the blocking form would return, with the InvocationConfig
     * last.
     */
    public void outputStaticShape(AsyncCallback<Shape> callback, InvocationConfig config);

}
