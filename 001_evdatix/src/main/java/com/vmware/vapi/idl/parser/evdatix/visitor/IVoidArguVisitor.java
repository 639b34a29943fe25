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
 * Interface that declares two inputs
 * 1) the generic type of the visitable node and
 * 2) The type of the input parameter to the visitor that should be passed
 * to all its child visitors
 *
 * This visitor does not return a value.
 * @param <A> The type of the argument that will be passed
 *            to all child visitors of the node under visit
 */
public interface IVoidArguVisitor<A> {

   /**
    * Visit target for a node of type <code>NodeList</code>.
    * @param node  node of type NodeList
    * @param argu <code>A</code> argument of type A
    */
   public void visit(NodeList node, A argu);


   /**
    * Visit target for a node of type <code>NodeListOptional</code>.
    * @param node  node of type NodeListOptional
    * @param argu <code>A</code> argument of type A
    */
   public void visit(NodeListOptional node, A argu);


   /**
    * Visit target for a node of type <code>NodeOptional</code>.
    * @param node  node of type NodeOptional
    * @param argu <code>A</code> argument of type A
    */
   public void visit(NodeOptional node, A argu);


   /**
    * Visit target for a node of type <code>NodeSequence</code>.
    * @param node  node of type NodeSequence
    * @param argu <code>A</code> argument of type A
    */
   public void visit(NodeSequence node, A argu);


   /**
    * Visit target for a node of type <code>NodeToken</code>.
    * @param node  node of type NodeToken
    * @param argu <code>A</code> argument of type A
    */
   public void visit(NodeToken node, A argu);


   /**
    * Visit target for a node of type <code>CompilationUnit</code>.
    * @param node  node of type CompilationUnit
    * @param argu <code>A</code> argument of type A
    */
   public void visit(CompilationUnit node, A argu);


   /**
    * Visit target for a node of type <code>PackageDeclaration</code>.
    * @param node  node of type PackageDeclaration
    * @param argu <code>A</code> argument of type A
    */
   public void visit(PackageDeclaration node, A argu);


   /**
    * Visit target for a node of type <code>ImportDeclaration</code>.
    * @param node  node of type ImportDeclaration
    * @param argu <code>A</code> argument of type A
    */
   public void visit(ImportDeclaration node, A argu);


   /**
    * Visit target for a node of type <code>Modifiers</code>.
    * @param node  node of type Modifiers
    * @param argu <code>A</code> argument of type A
    */
   public void visit(Modifiers node, A argu);


   /**
    * Visit target for a node of type <code>TypeDeclaration</code>.
    * @param node node of type TypeDeclaration
    * @param argu <code>A</code> argument of type A
    */
   public void visit(TypeDeclaration node, A argu);


   /**
    * Visit target for a node of type <code>ClassOrInterfaceDeclaration</code>.
    * @param node  node of type ClassOrInterfaceDeclaration
    * @param argu <code>A</code> argument of type A
    */
   public void visit(ClassOrInterfaceDeclaration node, A argu);


   /**
    * Visit target for a node of type <code>ExtendsList</code>.
    * @param node  node of type ExtendsList
    * @param argu <code>A</code> argument of type A
    */
   public void visit(ExtendsList node, A argu);


   /**
    * Visit target for a node of type <code>EnumDeclaration</code>.
    * @param node  node of type EnumDeclaration
    * @param argu <code>A</code> argument of type A
    */
   public void visit(EnumDeclaration node, A argu);


   /**
    * Visit target for a node of type <code>EnumBody</code>.
    * @param node  node of type EnumBody
    * @param argu <code>A</code> argument of type A
    */
   public void visit(EnumBody node, A argu);


   /**
    * Visit target for a node of type <code>EnumConstant</code>.
    * @param node  node of type EnumConstant
    * @param argu <code>A</code> argument of type A
    */
   public void visit(EnumConstant node, A argu);


   /**
    * Visit target for a node of type <code>TypeParameters</code>.
    * @param node     node of type TypeParameters
    * @param argu <code>A</code> argument of type A
    */
   public void visit(TypeParameters node, A argu);


   /**
    * Visit target for a node of type <code>TypeParameter</code>.
    * @param node  node of type TypeParameter
    * @param argu <code>A</code> argument of type A
    */
   public void visit(TypeParameter node, A argu);


   /**
    * Visit target for a node of type <code>TypeBound</code>.
    * @param node  node of type TypeBound
    * @param argu <code>A</code> argument of type A
    */
   public void visit(TypeBound node, A argu);


   /**
    * Visit target for a node of type <code>ClassOrInterfaceBody</code>.
    * @param node  node of type ClassOrInterfaceBody
    * @param argu <code>A</code> argument of type A
    */
   public void visit(ClassOrInterfaceBody node, A argu);


   /**
    * Visit target for a node of type
    * <code>ClassOrInterfaceBodyDeclaration</code>.
    * @param node  node of type ClassOrInterfaceBodyDeclaration
    * @param argu <code>A</code> argument of type A
    */
   public void visit(ClassOrInterfaceBodyDeclaration node, A argu);


   /**
    * Visit target for a node of type <code>FieldDeclaration</code>.
    * @param node  node of type FieldDeclaration
    * @param argu <code>A</code> argument of type A
    */
   public void visit(FieldDeclaration node, A argu);


   /**
    * Visit target for a node of type <code>VariableDeclarator</code>.
    * @param node  node of type VariableDeclarator
    * @param argu <code>A</code> argument of type A
    */
   public void visit(VariableDeclarator node, A argu);


   /**
    * Visit target for a node of type <code>VariableDeclaratorId</code>.
    * @param node  node of type VariableDeclaratorId
    * @param argu <code>A</code> argument of type A
    */
   public void visit(VariableDeclaratorId node, A argu);


   /**
    * Visit target for a node of type <code>VariableInitializer</code>.
    * @param node  node of type VariableInitializer
    * @param argu <code>A</code> argument of type A
    */
   public void visit(VariableInitializer node, A argu);


   /**
    * Visit target for a node of type <code>ArrayInitializer</code>.
    * @param node  node of type ArrayInitializer
    * @param argu <code>A</code> argument of type A
    */
   public void visit(ArrayInitializer node, A argu);


   /**
    * Visit target for a node of type <code>MethodDeclaration</code>.
    * @param node  node of type MethodDeclaration
    * @param argu <code>A</code> argument of type A
    */
   public void visit(MethodDeclaration node, A argu);


   /**
    * Visit target for a node of type <code>MethodDeclarator</code>.
    * @param node   node of type MethodDeclarator
    * @param argu <code>A</code> argument of type A
    */
   public void visit(MethodDeclarator node, A argu);


   /**
    * Visit target for a node of type <code>FormalParameters</code>.
    * @param node  node of type FormalParameters
    * @param argu <code>A</code> argument of type A
    */
   public void visit(FormalParameters node, A argu);


   /**
    * Visit target for a node of type <code>FormalParameter</code>.
    * @param node  node of type FormalParameter
    * @param argu <code>A</code> argument of type A
    */
   public void visit(FormalParameter node, A argu);


   /**
    * Visit target for a node of type <code>Type</code>.
    * @param node   node of type Type
    * @param argu <code>A</code> argument of type A
    */
   public void visit(Type node, A argu);


   /**
    * Visit target for a node of type <code>ReferenceType</code>.
    * @param node  node of type ReferenceType
    * @param argu <code>A</code> argument of type A
    */
   public void visit(ReferenceType node, A argu);


   /**
    * Visit target for a node of type <code>ClassOrInterfaceType</code>.
    * @param node  node of type ClassOrInterfaceType
    * @param argu <code>A</code> argument of type A
    */
   public void visit(ClassOrInterfaceType node, A argu);


   /**
    * Visit target for a node of type <code>TypeArguments</code>.
    * @param node  node of type TypeArguments
    * @param argu <code>A</code> argument of type A
    */
   public void visit(TypeArguments node, A argu);


   /**
    * Visit target for a node of type <code>TypeArgument</code>.
    * @param node  node of type TypeArgument
    * @param argu <code>A</code> argument of type A
    */
   public void visit(TypeArgument node, A argu);


   /**
    * Visit target for a node of type <code>PrimitiveType</code>.
    * @param node  node of type PrimitiveType
    * @param argu  argument of type A. The type of this argument must be
    *              <code>A</code>. This argument is the same as the one
    *              passed to every other child node of the node that
    *              we are currently visiting
    */
   public void visit(PrimitiveType node, A argu);


   /**
    * Visit target for a node of type <code>ResultType</code>.
    * @param node node of type ResultType
    * @param argu <code>A</code> argument of type A
    */
   public void visit(ResultType node, A argu);


   /**
    * Visit target for a node of type <code>Name</code>.
    * @param node   node of type Name
    * @param argu argument of type <code>A</code>
    */
   public void visit(Name node, A argu);


   /**
    * Visit target for a node of type <code>NameList</code>.
    * @param node node of type NameList
    * @param argu <code>A</code> argument of type A
    */
   public void visit(NameList node, A argu);


   /**
    * Visit target for a node of type <code>Expression</code>.
    * @param node node of type Expression
    * @param argu <code>A</code> argument of type A
    */
   public void visit(Expression node, A argu);
   
   
   /**
    * Visit target for a node of type <code>PrimaryExpression</code>.
    * @param node node of type PrimaryExpression
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(PrimaryExpression node, A argu);
   
   
   /**
    * Visit target for a node of type <code>MemberSelector</code>.
    * @param node node of type MemberSelector
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(MemberSelector node, A argu);
   
   
   /**
    * Visit target for a node of type <code>PrimaryPrefix</code>.
    * @param node node of type PrimaryPrefix
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(PrimaryPrefix node, A argu);
   
   
   /**
    * Visit target for a node of type <code>PrimarySuffix</code>.
    * @param node node of type PrimarySuffix
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(PrimarySuffix node, A argu);
   
   
   /**
    * Visit target for a node of type <code>Literal</code>.
    * @param node node of type Literal
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(Literal node, A argu);
   
   
   /**
    * Visit target for a node of type <code>BooleanLiteral</code>.
    * @param node node of type BooleanLiteral
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(BooleanLiteral node, A argu);
   
   
   /**
    * Visit target for a node of type <code>NullLiteral</code>.
    * @param node node of type NullLiteral
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(NullLiteral node, A argu);
   
   
   /**
    * Visit target for a node of type <code>Arguments</code>.
    * @param node node of type Arguments
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(Arguments node, A argu);
   
   
   /**
    * Visit target for a node of type <code>ArgumentList</code>.
    * @param node node of type ArgumentList
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(ArgumentList node, A argu);
   
   
   /**
    * Visit target for a node of type <code>Statement</code>.
    * @param node node of type Statement
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(Statement node, A argu);
   
   
   /**
    * Visit target for a node of type <code>Block</code>.
    * @param node node of type Block
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(Block node, A argu);
   
   
   /**
    * Visit target for a node of type <code>BlockStatement</code>.
    * @param node node of type BlockStatement
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(BlockStatement node, A argu);
   
   
   /**
    * Visit target for a node of type <code>Annotation</code>.
    * @param node node of type Annotation
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(Annotation node, A argu);
   
   
   /**
    * Visit target for a node of type <code>NormalAnnotation</code>.
    * @param node node of type NormalAnnotation
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(NormalAnnotation node, A argu);
   
   
   /**
    * Visit target for a node of type <code>MarkerAnnotation</code>.
    * @param node node of type MarkerAnnotation
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(MarkerAnnotation node, A argu);
   
   
   /**
    * Visit target for a node of type <code>SingleMemberAnnotation</code>.
    * @param node node of type SingleMemberAnnotation
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(SingleMemberAnnotation node, A argu);
   
   
   /**
    * Visit target for a node of type <code>MemberValuePairs</code>.
    * @param node = node of type MemberValuePairs
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(MemberValuePairs node, A argu);
   
   
   /**
    * Visit target for a node of type <code>MemberValuePair</code>.
    * @param node node of type MemberValuePair
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(MemberValuePair node, A argu);
   
   
   /**
    * Visit target for a node of type <code>MemberValue</code>.
    * @param node node of type MemberValue
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(MemberValue node, A argu);
   
   
   /**
    * Visit target for a node of type <code>MemberValueArrayInitializer</code>.
    * @param node node of type MemberValueArrayInitializer
    * @param argu type <code>A</code> argument of type A
    */
   public void visit(MemberValueArrayInitializer node, A argu);
}
