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
 * Type that describes objects that visit nodes and do not have any inputs.
 * This visitor does not return a value.
 */
public interface IVoidVisitor {
   
   /**
    * Visit target for a node of type <code>NodeList</code>.
    * @param node  node of type NodeList
    */
   public void visit(NodeList node);
   
   
   /**
    * Visit target for a node of type <code>NodeListOptional</code>.
    * @param node  node of type NodeListOptional
    */
   public void visit(NodeListOptional node);
   
   
   /**
    * Visit target for a node of type <code>NodeOptional</code>.
    * @param node  node of type NodeOptional
    */
   public void visit(NodeOptional node);
   
   
   /**
    * Visit target for a node of type <code>NodeSequence</code>.
    * @param node  node of type NodeSequence
    */
   public void visit(NodeSequence node);
   
   
   /**
    * Visit target for a node of type <code>NodeToken</code>.
    * @param node  node of type NodeToken
    */
   public void visit(NodeToken node);
   
   
   /**
    * Visit target for a node of type <code>CompilationUnit</code>.
    * @param node  node of type CompilationUnit
    */
   public void visit(CompilationUnit node);
   
   
   /**
    * Visit target for a node of type <code>PackageDeclaration</code>.
    * @param node  node of type PackageDeclaration
    */
   public void visit(PackageDeclaration node);
   
   
   /**
    * Visit target for a node of type <code>ImportDeclaration</code>.
    * @param node  node of type ImportDeclaration
    */
   public void visit(ImportDeclaration node);
   
   
   /**
    * Visit target for a node of type <code>Modifiers</code>.
    * @param node  node of type Modifiers
    */
   public void visit(Modifiers node);
   
   
   /**
    * Visit target for a node of type <code>TypeDeclaration</code>.
    * @param node node of type TypeDeclaration
    */
   public void visit(TypeDeclaration node);
   
   
   /**
    * Visit target for a node of type <code>ClassOrInterfaceDeclaration</code>.
    * @param node  node of type ClassOrInterfaceDeclaration
    */
   public void visit(ClassOrInterfaceDeclaration node);
   
   
   /**
    * Visit target for a node of type <code>ExtendsList</code>.
    * @param node  node of type ExtendsList
    */
   public void visit(ExtendsList node);
   
   
   /**
    * Visit target for a node of type <code>EnumDeclaration</code>.
    * @param node  node of type EnumDeclaration
    */
   public void visit(EnumDeclaration node);
   
   
   /**
    * Visit target for a node of type <code>EnumBody</code>.
    * @param node  node of type EnumBody
    */
   public void visit(EnumBody node);
   
   
   /**
    * Visit target for a node of type <code>EnumConstant</code>.
    * @param node  node of type EnumConstant
    */
   public void visit(EnumConstant node);
   
   
   /**
    * Visit target for a node of type <code>TypeParameters</code>.
    * @param node     node of type TypeParameters
    */
   public void visit(TypeParameters node);
   
   
   /**
    * Visit target for a node of type <code>TypeParameter</code>.
    * @param node  node of type TypeParameter
    */
   public void visit(TypeParameter node);
   
   
   /**
    * Visit target for a node of type <code>TypeBound</code>.
    * @param node  node of type TypeBound
    */
   public void visit(TypeBound node);
   
   
   /**
    * Visit target for a node of type <code>ClassOrInterfaceBody</code>.
    * @param node  node of type ClassOrInterfaceBody
    */
   public void visit(ClassOrInterfaceBody node);
   
   
   /**
    * Visit target for a node of type
    * <code>ClassOrInterfaceBodyDeclaration</code>.
    * @param node  node of type ClassOrInterfaceBodyDeclaration
    */
   public void visit(ClassOrInterfaceBodyDeclaration node);
   
   
   /**
    * Visit target for a node of type <code>FieldDeclaration</code>.
    * @param node  node of type FieldDeclaration
    */
   public void visit(FieldDeclaration node);
   
   
   /**
    * Visit target for a node of type <code>VariableDeclarator</code>.
    * @param node  node of type VariableDeclarator
    */
   public void visit(VariableDeclarator node);
   
   
   /**
    * Visit target for a node of type <code>VariableDeclaratorId</code>.
    * @param node  node of type VariableDeclaratorId
    */
   public void visit(VariableDeclaratorId node);
   
   
   /**
    * Visit target for a node of type <code>VariableInitializer</code>.
    * @param node  node of type VariableInitializer
    */
   public void visit(VariableInitializer node);
   
   
   /**
    * Visit target for a node of type <code>ArrayInitializer</code>.
    * @param node  node of type ArrayInitializer
    */
   public void visit(ArrayInitializer node);
   
   
   /**
    * Visit target for a node of type <code>MethodDeclaration</code>.
    * @param node  node of type MethodDeclaration
    */
   public void visit(MethodDeclaration node);
   
   
   /**
    * Visit target for a node of type <code>MethodDeclarator</code>.
    * @param node   node of type MethodDeclarator
    */
   public void visit(MethodDeclarator node);
   
   
   /**
    * Visit target for a node of type <code>FormalParameters</code>.
    * @param node  node of type FormalParameters
    */
   public void visit(FormalParameters node);
   
   
   /**
    * Visit target for a node of type <code>FormalParameter</code>.
    * @param node  node of type FormalParameter
    */
   public void visit(FormalParameter node);
   
   
   /**
    * Visit target for a node of type <code>Type</code>.
    * @param node   node of type Type
    */
   public void visit(Type node);
   
   
   /**
    * Visit target for a node of type <code>ReferenceType</code>.
    * @param node  node of type ReferenceType
    */
   public void visit(ReferenceType node);
   
   
   /**
    * Visit target for a node of type <code>ClassOrInterfaceType</code>.
    * @param node  node of type ClassOrInterfaceType
    */
   public void visit(ClassOrInterfaceType node);
   
   
   /**
    * Visit target for a node of type <code>TypeArguments</code>.
    * @param node  node of type TypeArguments
    */
   public void visit(TypeArguments node);
   
   
   /**
    * Visit target for a node of type <code>TypeArgument</code>.
    * @param node  node of type TypeArgument
    */
   public void visit(TypeArgument node);
   
   
   /**
    * Visit target for a node of type <code>PrimitiveType</code>.
    * @param node  node of type PrimitiveType
    */
   public void visit(PrimitiveType node);
   
   
   /**
    * Visit target for a node of type <code>ResultType</code>.
    * @param node node of type ResultType
    */
   public void visit(ResultType node);
   
   
   /**
    * Visit target for a node of type <code>Name</code>.
    * @param node   node of type Name
    */
   public void visit(Name node);
   
   
   /**
    * Visit target for a node of type <code>NameList</code>.
    * @param node node of type NameList
    */
   public void visit(NameList node);
   
   
   /**
    * Visit target for a node of type <code>Expression</code>.
    * @param node node of type Expression
    */
   public void visit(Expression node);

   
   /**
    * Visit target for a node of type <code>PrimaryExpression</code>.
    * @param node node of type PrimaryExpression
    */
   public void visit(PrimaryExpression node);
   
   
   /**
    * Visit target for a node of type <code>MemberSelector</code>.
    * @param node node of type MemberSelector
    */
   public void visit(MemberSelector node);
   
   
   /**
    * Visit target for a node of type <code>PrimaryPrefix</code>.
    * @param node node of type PrimaryPrefix
    */
   public void visit(PrimaryPrefix node);
   
   
   /**
    * Visit target for a node of type <code>PrimarySuffix</code>.
    * @param node node of type PrimarySuffix
    */
   public void visit(PrimarySuffix node);
   
   
   /**
    * Visit target for a node of type <code>Literal</code>.
    * @param node node of type Literal
    */
   public void visit(Literal node);
   
   
   /**
    * Visit target for a node of type <code>BooleanLiteral</code>.
    * @param node node of type BooleanLiteral
    */
   public void visit(BooleanLiteral node);
   
   
   /**
    * Visit target for a node of type <code>NullLiteral</code>.
    * @param node node of type NullLiteral
    */
   public void visit(NullLiteral node);
   
   
   /**
    * Visit target for a node of type <code>Arguments</code>.
    * @param node node of type Arguments
    */
   public void visit(Arguments node);
   
   
   /**
    * Visit target for a node of type <code>ArgumentList</code>.
    * @param node node of type ArgumentList
    */
   public void visit(ArgumentList node);
   
   
   /**
    * Visit target for a node of type <code>Statement</code>.
    * @param node node of type Statement
    */
   public void visit(Statement node);
   
   
   /**
    * Visit target for a node of type <code>Block</code>.
    * @param node node of type Block
    */
   public void visit(Block node);
   
   
   /**
    * Visit target for a node of type <code>BlockStatement</code>.
    * @param node node of type BlockStatement
    */
   public void visit(BlockStatement node);
   
   
   /**
    * Visit target for a node of type <code>Annotation</code>.
    * @param node node of type Annotation
    */
   public void visit(Annotation node);
   
   
   /**
    * Visit target for a node of type <code>NormalAnnotation</code>.
    * @param node node of type NormalAnnotation
    */
   public void visit(NormalAnnotation node);
   
   
   /**
    * Visit target for a node of type <code>MarkerAnnotation</code>.
    * @param node node of type MarkerAnnotation
    */
   public void visit(MarkerAnnotation node);
   
   
   /**
    * Visit target for a node of type <code>SingleMemberAnnotation</code>.
    * @param node node of type SingleMemberAnnotation
    */
   public void visit(SingleMemberAnnotation node);
   
   
   /**
    * Visit target for a node of type <code>MemberValuePairs</code>.
    * @param node = node of type MemberValuePairs
    */
   public void visit(MemberValuePairs node);
   
   
   /**
    * Visit target for a node of type <code>MemberValuePair</code>.
    * @param node node of type MemberValuePair
    */
   public void visit(MemberValuePair node);
   
   
   /**
    * Visit target for a node of type <code>MemberValue</code>.
    * @param node node of type MemberValue
    */
   public void visit(MemberValue node);
   
   
   /**
    * Visit target for a node of type <code>MemberValueArrayInitializer</code>.
    * @param node node of type MemberValueArrayInitializer
    */
   public void visit(MemberValueArrayInitializer node);
}
