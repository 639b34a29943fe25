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
 * Describes the interface of visitors that return a value.
 * @param <R> The return type of every node's
 *            visitor (Return Visitor)
 */
public interface IRetVisitor<R> {

   /**
    * Visit target for a node of type <code>NodeList</code>.
    * @param node node of type NodeList
    * @return return type of <code>NodeList</code>
    */
   public R visit(NodeList node);



   /**
    * Visit target for a node of type <code>NodeListOptional</code>.
    * @param node node of type NodeListOptional
    * @return return type of <code>NodeListOptional</code>
    */
   public R visit(NodeListOptional node);



   /**
    * Visit target for a node of type <code>NodeOptional</code>.
    * @param node node of type NodeOptional
    * @return return type of <code>NodeOptional</code>
    */
   public R visit(NodeOptional node);



   /**
    * Visit target for a node of type <code>NodeSequence</code>.
    * @param node node of type NodeSequence
    * @return return type of <code>NodeSequence</code>
    */
   public R visit(NodeSequence node);



   /**
    * Visit target for a node of type <code>NodeToken</code>.
    * @param node node of type NodeToken
    * @return return type of <code>NodeToken</code>
    */
   public R visit(NodeToken node);


   /**
    * Visit target for a node of type <code>CompilationUnit</code>.
    * @param node node of type CompilationUnit
    * @return The type of return of visitor for <code>CompilationUnit</code>
    */
   public R visit(CompilationUnit node);



   /**
    * Visit target for a node of type <code>PackageDeclaration</code>.
    * @param node node of type PackageDeclaration
    * @return The type of return of visitor for <code>PackageDeclaration</code>
    */
   public R visit(PackageDeclaration node);



   /**
    * Visit target for a node of type <code>ImportDeclaration</code>.
    * @param node node of type ImportDeclaration
    * @return The type of return of visitor for <code>ImportDeclaration</code>
    */
   public R visit(ImportDeclaration node);



   /**
    * Visit target for a node of type <code>Modifiers</code>.
    * @param node node of type Modifiers
    * @return The type of return of visitor for <code>Modifiers</code>
    */
   public R visit(Modifiers node);



   /**
    * Visit target for a node of type <code>TypeDeclaration</code>.
    * @param node node of type TypeDeclaration
    * @return The type of return of visitor for <code>TypeDeclaration</code>
    */
   public R visit(TypeDeclaration node);



   /**
    * Visit target for a node of type <code>ClassOrInterfaceDeclaration</code>.
    * @param node node of type ClassOrInterfaceDeclaration
    * @return The type of
    * return of <code>ClassOrInterfaceDeclaration</code>
    */
   public R visit(ClassOrInterfaceDeclaration node);



   /**
    * Visit target for a node of type <code>ExtendsList</code>.
    * @param node node of type ExtendsList
    * @return The type of return of visitor for <code>ExtendsList</code>
    */
   public R visit(ExtendsList node);


   /**
    * Visit target for a node of type <code>EnumDeclaration</code>.
    * @param node node of type EnumDeclaration
    * @return The type of return of visitor for <code>EnumDeclaration</code>
    */
   public R visit(EnumDeclaration node);



   /**
    * Visit target for a node of type <code>EnumBody</code>.
    * @param node node of type EnumBody
    * @return The type of return of visitor for <code>EnumBody</code>
    */
   public R visit(EnumBody node);



   /**
    * Visit target for a node of type <code>EnumConstant</code>.
    * @param node node of type EnumConstant
    * @return The type of return of visitor for <code>EnumConstant</code>
    */
   public R visit(EnumConstant node);



   /**
    * Visit target for a node of type <code>TypeParameters</code>.
    * @param node node of type TypeParameters
    * @return The type of return of visitor for <code>TypeParameters</code>
    */
   public R visit(TypeParameters node);



   /**
    * Visit target for a node of type <code>TypeParameter</code>.
    * @param node node of type TypeParameter
    * @return The type of return of visitor for <code>TypeParameter</code>
    */
   public R visit(TypeParameter node);



   /**
    * Visit target for a node of type <code>TypeBound</code>.
    * @param node node of type TypeBound
    * @return The type of return of visitor for <code>TypeBound</code>
    */
   public R visit(TypeBound node);



   /**
    * Visit target for a node of type <code>ClassOrInterfaceBody</code>.
    * @param node node of type ClassOrInterfaceBody
    * @return The type of return of visitor for <code>ClassOrInterfaceBody</code>
    */
   public R visit(ClassOrInterfaceBody node);



   /**
    * Visit target for a node of type
    * <code>ClassOrInterfaceBodyDeclaration</code>.
    * @param node node of type ClassOrInterfaceBodyDeclaration
    * @return The type of return of visitor for
    * <code>ClassOrInterfaceBodyDeclaration</code>
    */
   public R visit(ClassOrInterfaceBodyDeclaration node);



   /**
    * Visit target for a node of type <code>FieldDeclaration</code>.
    * @param node node of type FieldDeclaration
    * @return The type of return of visitor for <code>FieldDeclaration</code>
    */
   public R visit(FieldDeclaration node);



   /**
    * Visit target for a node of type <code>VariableDeclarator</code>.
    * @param node node of type VariableDeclarator
    * @return The type of return of visitor for <code>VariableDeclarator</code>
    */
   public R visit(VariableDeclarator node);



   /**
    * Visit target for a node of type <code>VariableDeclaratorId</code>.
    * @param node node of type VariableDeclaratorId
    * @return The type of return of visitor for
    * <code>VariableDeclaratorId</code>
    */
   public R visit(VariableDeclaratorId node);



   /**
    * Visit target for a node of type <code>VariableInitializer</code>.
    * @param node node of type VariableInitializer
    * @return The type of return of visitor for
    * <code>VariableInitializer</code>
    */
   public R visit(VariableInitializer node);



   /**
    * Visit target for a node of type <code>ArrayInitializer</code>.
    * @param node node of type ArrayInitializer
    * @return The type of return of visitor for <code>ArrayInitializer</code>
    */
   public R visit(ArrayInitializer node);



   /**
    * Visit target for a node of type <code>MethodDeclaration</code>.
    * @param node node of type MethodDeclaration
    * @return The type of return of visitor for <code>MethodDeclaration</code>
    */
   public R visit(MethodDeclaration node);


   /**
    * Visit target for a node of type <code>MethodDeclarator</code>.
    * @param node node of type MethodDeclarator
    * @return The type of return of visitor for <code>MethodDeclarator</code>
    */
   public R visit(MethodDeclarator node);


   /**
    * Visit target for a node of type <code>FormalParameters</code>.
    * @param node node of type FormalParameters
    * @return The type of return of visitor for <code>FormalParameters</code>
    */
   public R visit(FormalParameters node);



   /**
    * Visit target for a node of type <code>FormalParameter</code>.
    * @param node node of type FormalParameter
    * @return The type of return of visitor for <code>FormalParameter</code>
    */
   public R visit(FormalParameter node);



   /**
    * Visit target for a node of type <code>Type</code>.
    * @param node node of type Type
    * @return The type of return of visitor for <code>Type</code>
    */
   public R visit(Type node);



   /**
    * Visit target for a node of type <code>ReferenceType</code>.
    * @param node node of type ReferenceType
    * @return The type of return of visitor for <code>ReferenceType</code>
    */
   public R visit(ReferenceType node);



   /**
    * Visit target for a node of type <code>ClassOrInterfaceType</code>.
    * @param node node of type ClassOrInterfaceType
    * @return The type of return of visitor for <code>ClassOrInterfaceType</code>
    */
   public R visit(ClassOrInterfaceType node);



   /**
    * Visit target for a node of type <code>TypeArguments</code>.
    * @param node node of type TypeArguments
    * @return The type of return of visitor for <code>TypeArguments</code>
    */
   public R visit(TypeArguments node);



   /**
    * Visit target for a node of type <code>TypeArgument</code>.
    * @param node node of type TypeArgument
    * @return The type of return of visitor for <code>TypeArgument</code>
    */
   public R visit(TypeArgument node);



   /**
    * Visit target for a node of type <code>PrimitiveType</code>.
    * @param node node of type PrimitiveType
    * @return The type of return of visitor for <code>PrimitiveType</code>
    */
   public R visit(PrimitiveType node);


   /**
    * Visit target for a node of type <code>ResultType</code>.
    * @param node node of type ResultType
    * @return The type of return of visitor for <code>ResultType</code>
    */
   public R visit(ResultType node);


   /**
    * Visit target for a node of type <code>Name</code>.
    * @param node node of type Name
    * @return The type of return of visitor for <code>Name</code>
    */
   public R visit(Name node);



   /**
    * Visit target for a node of type <code>NameList</code>.
    * @param node node of type NameList
    * @return The type of return of visitor for <code>NameList</code>
    */
   public R visit(NameList node);



   /**
    * Visit target for a node of type <code>Expression</code>.
    * @param node node of type Expression
    * @return The type of return of visitor for <code>Expression</code>
    */
   public R visit(Expression node);


   /**
    * Visit target for a node of type <code>PrimaryExpression</code>.
    * @param node node of type PrimaryExpression
    * @return The type of return of visitor for <code>PrimaryExpression</code>
    */
   public R visit(PrimaryExpression node);



   /**
    * Visit target for a node of type <code>MemberSelector</code>.
    * @param node node of type MemberSelector
    * @return The type of return of visitor for <code>MemberSelector</code>
    */
   public R visit(MemberSelector node);



   /**
    * Visit target for a node of type <code>PrimaryPrefix</code>.
    * @param node node of type PrimaryPrefix
    * @return The type of return of visitor for <code>PrimaryPrefix</code>
    */
   public R visit(PrimaryPrefix node);



   /**
    * Visit target for a node of type <code>PrimarySuffix</code>.
    * @param node node of type PrimarySuffix
    * @return The type of return of visitor for <code>PrimarySuffix</code>
    */
   public R visit(PrimarySuffix node);



   /**
    * Visit target for a node of type <code>Literal</code>.
    * @param node node of type Literal
    * @return The type of return of visitor for <code>Literal</code>
    */
   public R visit(Literal node);



   /**
    * Visit target for a node of type <code>BooleanLiteral</code>.
    * @param node node of type BooleanLiteral
    * @return The type of return of visitor for <code>BooleanLiteral</code>
    */
   public R visit(BooleanLiteral node);



   /**
    * Visit target for a node of type <code>NullLiteral</code>.
    * @param node node of type NullLiteral
    * @return The type of return of visitor for <code>NullLiteral</code>
    */
   public R visit(NullLiteral node);



   /**
    * Visit target for a node of type <code>Arguments</code>.
    * @param node node of type Arguments
    * @return The type of return of visitor for <code>Arguments</code>
    */
   public R visit(Arguments node);



   /**
    * Visit target for a node of type <code>ArgumentList</code>.
    * @param node node of type ArgumentList
    * @return The type of return of visitor for <code>ArgumentList</code>
    */
   public R visit(ArgumentList node);



   /**
    * Visit target for a node of type <code>Statement</code>.
    * @param node node of type Statement
    * @return The type of return of visitor for <code>Statement</code>
    */
   public R visit(Statement node);



   /**
    * Visit target for a node of type <code>Block</code>.
    * @param node node of type Block
    * @return The type of return of visitor for <code>Block</code>
    */
   public R visit(Block node);



   /**
    * Visit target for a node of type <code>BlockStatement</code>.
    * @param node node of type BlockStatement
    * @return The type of return of visitor for <code>BlockStatement</code>
    */
   public R visit(BlockStatement node);



   /**
    * Visit target for a node of type <code>Annotation</code>.
    * @param node node of type Annotation
    * @return The type of return of visitor for <code>Annotation</code>
    */
   public R visit(Annotation node);


   /**
    * Visit target for a node of type <code>NormalAnnotation</code>.
    * @param node node of type NormalAnnotation
    * @return The type of return of visitor for <code>NormalAnnotation</code>
    */
   public R visit(NormalAnnotation node);



   /**
    * Visit target for a node of type <code>MarkerAnnotation</code>.
    * @param node node of type MarkerAnnotation
    * @return The type of return of visitor for <code>MarkerAnnotation</code>
    */
   public R visit(MarkerAnnotation node);



   /**
    * Visit target for a node of type <code>SingleMemberAnnotation</code>.
    * @param node node of type SingleMemberAnnotation
    * @return The type of return of visitor for
    * <code>SingleMemberAnnotation</code>
    */
   public R visit(SingleMemberAnnotation node);



   /**
    * Visit target for a node of type <code>MemberValuePairs</code>.
    * @param node node of type MemberValuePairs
    * @return The type of return of visitor for <code>MemberValuePairs</code>
    */
   public R visit(MemberValuePairs node);



   /**
    * Visit target for a node of type <code>MemberValuePair</code>.
    * @param node node of type MemberValuePair
    * @return The type of return of visitor for <code>MemberValuePair</code>
    */
   public R visit(MemberValuePair node);


   /**
    * Visit target for a node of type <code>MemberValue</code>.
    * @param node node of type MemberValue
    * @return The type of return of visitor for <code>MemberValue</code>
    */
   public R visit(MemberValue node);


   /**
    * Visit target for a node of type <code>MemberValueArrayInitializer</code>.
    * @param node node of type MemberValueArrayInitializer
    * @return The type of return of visitor for
    * <code>MemberValueArrayInitializer</code>
    */
   public R visit(MemberValueArrayInitializer node);



}
