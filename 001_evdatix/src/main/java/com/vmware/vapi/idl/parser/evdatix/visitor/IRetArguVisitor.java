package com.vmware.vapi.idl.parser.evdatix.visitor;

import com.vmware.vapi.idl.parser.evdatix.syntaxtree.Annotation;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.ArgumentList;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.Arguments;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.ArrayInitializer;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.Block;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.BlockStatement;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.BooleanLiteral;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.ClassOrInterfaceBody;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.ClassOrInterfaceBodyDeclaration;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.ClassOrInterfaceDeclaration;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.ClassOrInterfaceType;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.CompilationUnit;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.EnumBody;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.EnumConstant;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.EnumDeclaration;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.Expression;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.ExtendsList;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.FieldDeclaration;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.FormalParameter;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.FormalParameters;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.ImportDeclaration;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.Literal;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.MarkerAnnotation;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.MemberSelector;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.MemberValue;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.MemberValueArrayInitializer;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.MemberValuePair;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.MemberValuePairs;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.MethodDeclaration;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.MethodDeclarator;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.Modifiers;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.Name;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.NameList;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.NodeList;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.NodeListOptional;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.NodeOptional;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.NodeSequence;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.NodeToken;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.NormalAnnotation;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.NullLiteral;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.PackageDeclaration;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.PrimaryExpression;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.PrimaryPrefix;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.PrimarySuffix;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.PrimitiveType;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.ReferenceType;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.ResultType;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.SingleMemberAnnotation;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.Statement;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.Type;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.TypeArgument;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.TypeArguments;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.TypeBound;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.TypeDeclaration;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.TypeParameter;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.TypeParameters;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.VariableDeclarator;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.VariableDeclaratorId;
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.VariableInitializer;

/**
 * Visitor that passes an argument of type A down and returns a result of type R. There is one
 * overload per node class, and the method called is chosen by the static type of n at the call
 * site. Every implementation must provide all of these methods. The argument carries state down
 * the walk, and the result carries a value back up.
 */
public interface IRetArguVisitor<R, A> {
    /**
     * These methods handle the generic container nodes, so lists, optionals, sequences and tokens
     * can be processed without knowing which grammar rule produced them.
     */
    public R visit(NodeList n, A argu);
    /**
     * This is called even when the optional part was not matched. The implementation decides which
     * R to return for the empty case; the depth-first walk checks present() before touching any
     * contents.
     */
    public R visit(NodeListOptional n, A argu);
    public R visit(NodeOptional n, A argu);
    public R visit(NodeSequence n, A argu);
    /**
     * Tokens are leaves, and whatever is returned here is the result for the raw token.
     */
    public R visit(NodeToken n, A argu);

    /**
     * f0 -> [ PackageDeclaration() ]
     * f1 -> ( ImportDeclaration() )*
     * f2 -> ( TypeDeclaration() )*
     * f3 -> <EOF>
     */
    public R visit(CompilationUnit n, A argu);

    /**
     * f0 -> Modifiers()
     * f1 -> <PACKAGE>
     * f2 -> Name()
     * f3 -> <SEMICOLON>
     */
    public R visit(PackageDeclaration n, A argu);

    /**
     * f0 -> <IMPORT>
     * f1 -> [ <STATIC> ]
     * f2 -> Name()
     * f3 -> [ "." "*" ]
     * f4 -> <SEMICOLON>
     */
    public R visit(ImportDeclaration n, A argu);

    /**
     * f0 -> ( Annotation() )*
     */
    public R visit(Modifiers n, A argu);

    /**
     * f0 -> ClassOrInterfaceDeclaration()
     *       | EnumDeclaration()
     */
    public R visit(TypeDeclaration n, A argu);

    /**
     * f0 -> ( "class" | "interface" )
     * f1 -> Identifier()
     * f2 -> [ TypeParameters() ]
     * f3 -> [ ExtendsList() ]
     * f4 -> ClassOrInterfaceBody()
     */
    public R visit(ClassOrInterfaceDeclaration n, A argu);

    /**
     * f0 -> "extends"
     * f1 -> ClassOrInterfaceType()
     * f2 -> ( "," ClassOrInterfaceType() )*
     */
    public R visit(ExtendsList n, A argu);

    /**
     * f0 -> "enum"
     * f1 -> Identifier()
     * f2 -> EnumBody()
     */
    public R visit(EnumDeclaration n, A argu);

    /**
     * f0 -> "{"
     * f1 -> EnumConstant()
     * f2 -> ( "," EnumConstant() )*
     * f3 -> [ "," ]
     * f4 -> [ ";" ( ClassOrInterfaceBodyDeclaration() )* ]
     * f5 -> "}"
     */
    public R visit(EnumBody n, A argu);

    /**
     * f0 -> Modifiers()
     * f1 -> Identifier()
     * f2 -> [ Arguments() ]
     * f3 -> [ ClassOrInterfaceBody() ]
     */
    public R visit(EnumConstant n, A argu);

    /**
     * f0 -> "<"
     * f1 -> TypeParameter()
     * f2 -> ( "," TypeParameter() )*
     * f3 -> ">"
     */
    public R visit(TypeParameters n, A argu);

    /**
     * f0 -> Identifier()
     * f1 -> [ TypeBound() ]
     */
    public R visit(TypeParameter n, A argu);

    /**
     * f0 -> "extends"
     * f1 -> ClassOrInterfaceType()
     * f2 -> ( "&" ClassOrInterfaceType() )*
     */
    public R visit(TypeBound n, A argu);

    /**
     * f0 -> "{"
     * f1 -> ( ClassOrInterfaceBodyDeclaration() )*
     * f2 -> "}"
     */
    public R visit(ClassOrInterfaceBody n, A argu);

    /**
     * f0 -> ClassOrInterfaceDeclaration()
     *       | EnumDeclaration()
     *       | Modifiers() ( MethodDeclaration() | FieldDeclaration() )
     */
    public R visit(ClassOrInterfaceBodyDeclaration n, A argu);

    /**
     * f0 -> Type()
     * f1 -> VariableDeclarator()
     * f2 -> ( "," VariableDeclarator() )*
     * f3 -> ";"
     */
    public R visit(FieldDeclaration n, A argu);

    /**
     * f0 -> VariableDeclaratorId()
     * f1 -> [ "=" VariableInitializer() ]
     */
    public R visit(VariableDeclarator n, A argu);

    /**
     * f0 -> Identifier()
     * f1 -> ( "[" "]" )*
     */
    public R visit(VariableDeclaratorId n, A argu);

    /**
     * f0 -> ArrayInitializer()
     *       | Expression()
     */
    public R visit(VariableInitializer n, A argu);

    /**
     * f0 -> "{"
     * f1 -> [ VariableInitializer() ( "," VariableInitializer() )* ]
     * f2 -> [ "," ]
     * f3 -> "}"
     */
    public R visit(ArrayInitializer n, A argu);

    /**
     * f0 -> [ "abstract" | "static" ]
     * f1 -> ResultType()
     * f2 -> MethodDeclarator()
     * f3 -> [ "throws" NameList() ]
     * f4 -> ( ";" | Block() )
     */
    public R visit(MethodDeclaration n, A argu);

    /**
     * f0 -> Identifier()
     * f1 -> FormalParameters()
     * f2 -> ( "[" "]" )*
     */
    public R visit(MethodDeclarator n, A argu);

    /**
     * f0 -> "("
     * f1 -> [ FormalParameter() ( "," FormalParameter() )* ]
     * f2 -> ")"
     */
    public R visit(FormalParameters n, A argu);

    /**
     * f0 -> Modifiers()
     * f1 -> Type()
     * f2 -> [ "..." ]
     * f3 -> VariableDeclaratorId()
     */
    public R visit(FormalParameter n, A argu);

    /**
     * f0 -> ReferenceType()
     *       | PrimitiveType()
     */
    public R visit(Type n, A argu);

    /**
     * f0 -> PrimitiveType() ( "[" "]" )+
     *       | ClassOrInterfaceType() ( "[" "]" )*
     */
    public R visit(ReferenceType n, A argu);

    /**
     * f0 -> Identifier()
     * f1 -> [ TypeArguments() ]
     * f2 -> ( "." Identifier() [ TypeArguments() ] )*
     */
    public R visit(ClassOrInterfaceType n, A argu);

    /**
     * f0 -> "<"
     * f1 -> TypeArgument()
     * f2 -> ( "," TypeArgument() )*
     * f3 -> ">"
     */
    public R visit(TypeArguments n, A argu);

    /**
     * f0 -> Type()
     */
    public R visit(TypeArgument n, A argu);

    /**
     * f0 -> "boolean"
     *       | "char"
     *       | "byte"
     *       | "short"
     *       | "int"
     *       | "long"
     *       | "float"
     *       | "double"
     */
    public R visit(PrimitiveType n, A argu);

    /**
     * f0 -> <VOID>
     *       | Type()
     */
    public R visit(ResultType n, A argu);

    /**
     * f0 -> Identifier()
     * f1 -> ( "." Identifier() )* 
     */
    public R visit(Name n, A argu);

    /**
     * f0 -> Name()
     * f1 -> ( "," Name() )*
     */
    public R visit(NameList n, A argu);

    /**
     * f0 -> PrimaryExpression()
     */
    public R visit(Expression n, A argu);

    /**
     * f0 -> PrimaryPrefix()
     * f1 -> ( PrimarySuffix() )*
     */
    public R visit(PrimaryExpression n, A argu);

    /**
     * f0 -> "."
     * f1 -> TypeArguments()
     * f2 -> Identifier()
     */
    public R visit(MemberSelector n, A argu);

    /**
     * f0 -> Literal()
     *       | ResultType() "." "class"
     *       | Name()
     *       | "super" "." Identifier()
     *       | "(" Expression() ")"
     */
    public R visit(PrimaryPrefix n, A argu);

    /**
     * f0 -> Arguments()
     *       | "[" Expression() "]"
     *       | MemberSelector()
     */
    public R visit(PrimarySuffix n, A argu);

    /**
     * A literal holds a choice, and only the parsed alternative needs handling.
     */
    public R visit(Literal n, A argu);

    /**
     * f0 -> <TRUE>
     *       | <FALSE>
     */
    public R visit(BooleanLiteral n, A argu);

    /**
     * A null literal holds a single token, as the depth-first walk shows.
     */
    public R visit(NullLiteral n, A argu);

    /**
     * f0 -> "("
     * f1 -> [ ArgumentList() ]
     * f2 -> ")"
     */
    public R visit(Arguments n, A argu);

    /**
     * f0 -> Expression()
     * f1 -> ( "," Expression() )*
     */
    public R visit(ArgumentList n, A argu);

    /**
     * A statement holds a choice of alternatives, and only the parsed one is present.
     */
    public R visit(Statement n, A argu);

    /**
     * f0 -> "{"
     * f1 -> ( BlockStatement() )*
     * f2 -> "}"
     */
    public R visit(Block n, A argu);

    /**
     * f0 -> Statement()
     *       | ClassOrInterfaceDeclaration()
     */
    public R visit(BlockStatement n, A argu);

    /**
     * f0 -> NormalAnnotation()
     *       | MarkerAnnotation()
     *       | SingleMemberAnnotation()
     */
    public R visit(Annotation n, A argu);

    /**
     * A normal annotation has an optional part between its second and third tokens. A marker
     * annotation is only a token and a name. A single-member annotation has one value between its
     * second and third tokens.
     */
    public R visit(NormalAnnotation n, A argu);
    public R visit(MarkerAnnotation n, A argu);
    public R visit(SingleMemberAnnotation n, A argu);

    /**
     * f0 -> MemberValuePair()
     * f1 -> ( "," MemberValuePair() )*
     */
    public R visit(MemberValuePairs n, A argu);

    /**
     * f0 -> Identifier()
     * f1 -> "="
     * f2 -> MemberValue()
     */
    public R visit(MemberValuePair n, A argu);

    /**
     * f0 -> Annotation()
     *       | Expression()
     */
    public R visit(MemberValue n, A argu);

    /**
     * f0 -> "{"
     * f1 -> MemberValue()
     * f2 -> ( "," MemberValue() )*
     * f3 -> [ "," ]
     * f4 -> "}"
     */
    public R visit(MemberValueArrayInitializer n, A argu);
}
