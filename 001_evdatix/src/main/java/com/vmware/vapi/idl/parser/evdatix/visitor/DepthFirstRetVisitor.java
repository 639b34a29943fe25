/*
 * Walks a parsed syntax tree depth first, calling accept(this) on each child field of a node in
 * the order the fields are listed, so tokens and sub-nodes are reached left to right down to the
 * leaves. NodeList, NodeListOptional and NodeSequence recurse into their elements, the two
 * optional containers skip absent content, and NodeToken ends the recursion. Child results are
 * dropped. Only visit(NodeChoice) and a present visit(NodeOptional) hand a child's result upward,
 * and every other method returns null. A subclass overrides the visit methods for the node types
 * it cares about and inherits this traversal for the rest.
 */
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
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.INode;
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
import com.vmware.vapi.idl.parser.evdatix.syntaxtree.NodeChoice;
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

import java.util.Iterator;

/**
 * The class has no fields, so nothing carries over between visits except what a subclass adds; the
 * type parameter R only fixes the return type of the visit methods.
 */
public class DepthFirstRetVisitor<R> implements IRetVisitor<R> {

    /**
     * Returns whatever the chosen alternative returns. The value then stops at the enclosing
     * node's method: visit(Type), for example, calls nodeChoice.accept and ignores the result, so
     * a value built under a Type still ends as null at visit(Type).
     */
    public R visit(NodeChoice n) {
        R nRes = n.choice.accept(this);
        return nRes;
    }

    @Override
    public R visit(NodeList n) {
        // Stays null because the loop below visits each element only for its side effects, so
        // element results are lost.
        R nRes = null;

        // Iterates elements() in stored order; an empty list visits nothing and returns null.
        for (Iterator<INode> e = n.elements(); e.hasNext(); ) {
            e.next().accept(this);
        }
        return nRes;
    }

    @Override
    public R visit(NodeListOptional n) {
        // present() guards the walk, so an absent optional list returns null without calling
        // elements().
        if (n.present()) {
            R nRes = null;
            for (Iterator<INode> e = n.elements(); e.hasNext();) {
                e.next().accept(this);
            }
            return nRes;
        }
        return null;
    }

    @Override
    public R visit(NodeOptional n) {
        // When present, returns the wrapped node's result. When absent, node is never read and the
        // result is null.
        if (n.present()) {
            R nRes = n.node.accept(this);
            return nRes;
        }
        return null;
    }

    @Override
    public R visit(NodeSequence n) {
        // Same walk as visit(NodeList): elements in order, results discarded, null returned.
        R nRes = null;
        for (Iterator<INode> e = n.elements(); e.hasNext(); ) {
            e.next().accept(this);
        }
        return nRes;
    }

    @Override
    public R visit(NodeToken n) {
        // A token is a leaf, so nothing below it is visited; tokenImage is read into a local but
        // the method still returns null. A subclass that needs the token text overrides this
        // method.
        R nRes = null;
        String tkIm = n.tokenImage;
        return nRes;
    }

    @Override
    public R visit(CompilationUnit n) {
        // Visits nodeOptional, both optional lists and then nodeToken, in that order. An empty
        // list or absent optional part contributes no visits but does not stop the walk of the
        // fields after it.
        R nRes = null;
        n.nodeOptional.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeListOptional1.accept(this);
        n.nodeToken.accept(this);
        return nRes;
    }

    @Override
    public R visit(PackageDeclaration n) {
        R nRes = null;
        // modifiers are visited before the first token, matching the field order of
        // PackageDeclaration rather than grouping tokens first.
        n.modifiers.accept(this);
        n.nodeToken.accept(this);
        n.name.accept(this);
        n.nodeToken1.accept(this);
        return nRes;
    }

    @Override
    public R visit(ImportDeclaration n) {
        R nRes = null;
        n.nodeToken.accept(this);
        // The two optional parts around name are each skipped when absent; with neither present,
        // only nodeToken, name and nodeToken1 are visited.
        n.nodeOptional.accept(this);
        n.name.accept(this);
        n.nodeOptional1.accept(this);
        n.nodeToken1.accept(this);
        return nRes;
    }

    @Override
    public R visit(Modifiers n) {
        R nRes = null;
        n.nodeListOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(TypeDeclaration n) {
        R nRes = null;
        // Delegates to the chosen alternative; visit(NodeChoice) passes its result up to here,
        // where it is dropped.
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(ClassOrInterfaceDeclaration n) {
        R nRes = null;
        // nodeChoice is visited before nodeToken, then both optional parts, and last the body,
        // which recurses into each member declaration through its optional list.
        n.nodeChoice.accept(this);
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        n.nodeOptional1.accept(this);
        n.classOrInterfaceBody.accept(this);
        return nRes;
    }

    @Override
    public R visit(ExtendsList n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.classOrInterfaceType.accept(this);
        n.nodeListOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(EnumDeclaration n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.nodeToken1.accept(this);
        n.enumBody.accept(this);
        return nRes;
    }

    @Override
    public R visit(EnumBody n) {
        R nRes = null;
        n.nodeToken.accept(this);
        // enumConstant is visited unconditionally, unlike the optional list and the two optional
        // parts that follow it before the closing token.
        n.enumConstant.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeOptional.accept(this);
        n.nodeOptional1.accept(this);
        n.nodeToken1.accept(this);
        return nRes;
    }

    @Override
    public R visit(EnumConstant n) {
        R nRes = null;
        n.modifiers.accept(this);
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        n.nodeOptional1.accept(this);
        return nRes;
    }

    @Override
    public R visit(TypeParameters n) {
        R nRes = null;
        n.nodeToken.accept(this);
        // typeParameter is visited first, then nodeListOptional, which adds no visits when not
        // present.
        n.typeParameter.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeToken1.accept(this);
        return nRes;
    }

    @Override
    public R visit(TypeParameter n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(TypeBound n) {
        R nRes = null;
        n.nodeToken.accept(this);
        // Same shape as ExtendsList: a token, one required ClassOrInterfaceType, then an optional
        // list.
        n.classOrInterfaceType.accept(this);
        n.nodeListOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(ClassOrInterfaceBody n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeToken1.accept(this);
        return nRes;
    }

    @Override
    public R visit(ClassOrInterfaceBodyDeclaration n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(FieldDeclaration n) {
        R nRes = null;
        // type is visited before the first declarator and its optional list, so an override that
        // records the current type has it set before any variable is reached.
        n.type.accept(this);
        n.variableDeclarator.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeToken.accept(this);
        return nRes;
    }

    @Override
    public R visit(VariableDeclarator n) {
        R nRes = null;
        n.variableDeclaratorId.accept(this);
        n.nodeOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(VariableDeclaratorId n) {
        R nRes = null;
        // Visits the token before nodeListOptional; when the list is absent, only the token is
        // visited.
        n.nodeToken.accept(this);
        n.nodeListOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(VariableInitializer n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(ArrayInitializer n) {
        R nRes = null;
        n.nodeToken.accept(this);
        // Both optional parts sit between nodeToken and nodeToken1; with neither present, only the
        // two tokens are visited.
        n.nodeOptional.accept(this);
        n.nodeOptional1.accept(this);
        n.nodeToken1.accept(this);
        return nRes;
    }

    @Override
    public R visit(MethodDeclaration n) {
        R nRes = null;
        // Example: if nodeOptional1 is absent, its visit returns null without reading node, and
        // the walk continues with nodeChoice, so resultType, methodDeclarator and nodeChoice are
        // visited whatever the optional parts hold.
        n.nodeOptional.accept(this);
        n.resultType.accept(this);
        n.methodDeclarator.accept(this);
        n.nodeOptional1.accept(this);
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(MethodDeclarator n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.formalParameters.accept(this);
        n.nodeListOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(FormalParameters n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        n.nodeToken1.accept(this);
        return nRes;
    }

    @Override
    public R visit(FormalParameter n) {
        R nRes = null;
        // Visits modifiers, type, the optional part and then variableDeclaratorId; an absent
        // optional part does not change the order of the rest.
        n.modifiers.accept(this);
        n.type.accept(this);
        n.nodeOptional.accept(this);
        n.variableDeclaratorId.accept(this);
        return nRes;
    }

    @Override
    public R visit(Type n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(ReferenceType n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(ClassOrInterfaceType n) {
        R nRes = null;
        // nodeToken comes before the optional part and the optional list; an absent part
        // contributes no visits.
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        n.nodeListOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(TypeArguments n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.typeArgument.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeToken1.accept(this);
        return nRes;
    }

    @Override
    public R visit(TypeArgument n) {
        R nRes = null;
        // Only type is visited, so whatever a TypeArgument holds is reached through Type and its
        // nodeChoice.
        n.type.accept(this);
        return nRes;
    }

    @Override
    public R visit(PrimitiveType n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(ResultType n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(Name n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.nodeListOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(NameList n) {
        R nRes = null;
        // name is visited before nodeListOptional, so the first name is always reached, even when
        // the list is absent.
        n.name.accept(this);
        n.nodeListOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(Expression n) {
        R nRes = null;
        // primaryExpression is the only field visited; its prefix and optional suffix list are
        // walked in visit(PrimaryExpression).
        n.primaryExpression.accept(this);
        return nRes;
    }

    @Override
    public R visit(PrimaryExpression n) {
        R nRes = null;
        // primaryPrefix is visited before the suffix list, so an override sees the prefix before
        // any suffixes that follow it.
        n.primaryPrefix.accept(this);
        n.nodeListOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(MemberSelector n) {
        R nRes = null;
        n.nodeToken.accept(this);
        // typeArguments is visited unconditionally between the two tokens, unlike the optional
        // type parts elsewhere.
        n.typeArguments.accept(this);
        n.nodeToken1.accept(this);
        return nRes;
    }

    @Override
    public R visit(PrimaryPrefix n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(PrimarySuffix n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(Literal n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(BooleanLiteral n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(NullLiteral n) {
        R nRes = null;
        // The only child is a single token, so this reduces to one visit(NodeToken) call and
        // returns null.
        n.nodeToken.accept(this);
        return nRes;
    }

    @Override
    public R visit(Arguments n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        n.nodeToken1.accept(this);
        return nRes;
    }

    @Override
    public R visit(ArgumentList n) {
        R nRes = null;
        // The first expression is a field of its own and is visited before nodeListOptional.
        n.expression.accept(this);
        n.nodeListOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(Statement n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(Block n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeToken1.accept(this);
        return nRes;
    }

    @Override
    public R visit(BlockStatement n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(Annotation n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(NormalAnnotation n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.name.accept(this);
        n.nodeToken1.accept(this);
        // nodeOptional sits between nodeToken1 and nodeToken2; if it is absent, both tokens are
        // still visited.
        n.nodeOptional.accept(this);
        n.nodeToken2.accept(this);
        return nRes;
    }

    @Override
    public R visit(MarkerAnnotation n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.name.accept(this);
        return nRes;
    }

    @Override
    public R visit(SingleMemberAnnotation n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.name.accept(this);
        n.nodeToken1.accept(this);
        // memberValue is visited unconditionally between nodeToken1 and nodeToken2, unlike the
        // optional part of NormalAnnotation.
        n.memberValue.accept(this);
        n.nodeToken2.accept(this);
        return nRes;
    }

    @Override
    public R visit(MemberValuePairs n) {
        R nRes = null;
        // memberValuePair is visited before nodeListOptional, so the first pair is reached even
        // when the list is absent.
        n.memberValuePair.accept(this);
        n.nodeListOptional.accept(this);
        return nRes;
    }

    @Override
    public R visit(MemberValuePair n) {
        R nRes = null;
        n.nodeToken.accept(this);
        n.nodeToken1.accept(this);
        // Visits both tokens before memberValue, which recurses through its nodeChoice.
        n.memberValue.accept(this);
        return nRes;
    }

    @Override
    public R visit(MemberValue n) {
        R nRes = null;
        n.nodeChoice.accept(this);
        return nRes;
    }

    @Override
    public R visit(MemberValueArrayInitializer n) {
        R nRes = null;
        n.nodeToken.accept(this);
        // memberValue is visited first, then the optional list and the optional part, each of
        // which adds no visits when absent, and nodeToken1 last.
        n.memberValue.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeOptional.accept(this);
        n.nodeToken1.accept(this);
        return nRes;
    }
}
