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
 * Provides default methods which visit each node in the tree in depth-first
 * order. Your visitors may extend this class.
 */
public class DepthFirstVoidArguVisitor<A> implements IVoidArguVisitor<A> {
    /**
     * Visits a {@link NodeChoice} node, whose children are the following :
     *
     * <p>
     * choice
     */
    public void visit(NodeChoice n, A argu) {
        // Only the alternative that was actually parsed is stored in choice, so exactly one branch
        // is visited. accept dispatches back to the overload for that node's runtime type, which
        // is how an override in a subclass is reached from any parent. Each tree level adds stack
        // frames, so very deeply nested input can end in a StackOverflowError.
        n.choice.accept(this, argu);
    }

    /**
     * Visits a {@link NodeList} node by visiting each of its elements in order.
     */
    @Override
    public void visit(NodeList n, A argu) {
        // Elements are visited in list order, and the same argu is passed to each of them. Any
        // state a subclass keeps in argu is therefore seen by later elements after earlier ones
        // have finished.
        for (Iterator<INode> e = n.elements(); e.hasNext();) {
            e.next().accept(this, argu);
        }
    }

    /**
     * Visits a {@link NodeListOptional} node by visiting each of its elements
     * in order, if any are present.
     */
    @Override
    public void visit(NodeListOptional n, A argu) {
        // When the repetition matched nothing, no element is visited and no callback happens for
        // this node's contents.
        if (n.present()) {
            for (Iterator<INode> e = n.elements(); e.hasNext();) {
                e.next().accept(this, argu);
            }
        }
    }

    /**
     * Visits a {@link NodeOptional} node, whose children are the following :
     *
     * <p>
     * [ node ]
     */
    @Override
    public void visit(NodeOptional n, A argu) {
        // When the optional part was not matched, node is not visited, so overrides for its
        // contents never fire for that occurrence.
        if (n.present()) {
            n.node.accept(this, argu);
        }
    }

    /**
     * Visits a {@link NodeSequence} node by visiting each of its elements in order.
     */
    @Override
    public void visit(NodeSequence n, A argu) {
        // Sequence elements are kept in source order, so callbacks arrive left to right as the
        // text was written.
        for (Iterator<INode> e = n.elements(); e.hasNext();) {
            e.next().accept(this, argu);
        }
    }

    /**
     * Visits a {@link NodeToken} node.
     */
    @Override
    public void visit(NodeToken n, A argu) {
        // Tokens have no children, so recursion stops here. An override of this method sees every
        // keyword, identifier and punctuation token, including braces, commas and semicolons, in
        // source order.
        String tkIm = n.tokenImage;
        // ... use this string if needed.
    }

    /**
     * Visits a {@link CompilationUnit} node, whose children are the following :
     *
     * <p>
     * [ package Name ( . Name )* ( ; )* ]
     *
     * <p>
     * ( ImportDeclaration )*
     *
     * <p>
     * ( Modifiers ( TypeDeclaration | EnumDeclaration ) ( ; )* )*
     *
     * <p>
     * &lt;EOF&gt;
     */
    @Override
    public void visit(CompilationUnit n, A argu) {
        // Children are visited in source order: the optional package part, then the imports, then
        // the type declarations.
        n.nodeOptional.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
        n.nodeListOptional1.accept(this, argu);
        // This last token is the end-of-input token, so an override of visit(NodeToken) receives
        // it after every other token of the file.
        n.nodeToken.accept(this, argu);
    }

    /**
     * Visits a {@link PackageDeclaration} node, whose children are the following :
     *
     * <p>
     * Modifiers
     *
     * <p>
     * package
     *
     * <p>
     * Name
     *
     * <p>
     * ;
     */
    @Override
    public void visit(PackageDeclaration n, A argu) {
        // The keyword and closing semicolon are visited as tokens around the name, so token
        // callbacks keep the source order.
        n.modifiers.accept(this, argu);
        n.nodeToken.accept(this, argu);
        n.name.accept(this, argu);
        n.nodeToken1.accept(this, argu);
    }

    /**
     * Visits a {@link ImportDeclaration} node, whose children are the following :
     *
     * <p>
     * import
     *
     * <p>
     * [ static ]
     *
     * <p>
     * Name
     *
     * <p>
     * [ . * ]
     *
     * <p>
     * ;
     */
    @Override
    public void visit(ImportDeclaration n, A argu) {
        n.nodeToken.accept(this, argu);
        n.nodeOptional.accept(this, argu);
        n.name.accept(this, argu);
        n.nodeOptional1.accept(this, argu);
        n.nodeToken1.accept(this, argu);
    }

    /**
     * Visits a {@link Modifiers} node, whose children are the following :
     *
     * <p>
     * ( Annotation )*
     */
    @Override
    public void visit(Modifiers n, A argu) {
        n.nodeListOptional.accept(this, argu);
    }

    /**
     * Visits a {@link TypeDeclaration} node, whose children are the following :
     *
     * <p>
     * ClassOrInterfaceDeclaration
     */
    @Override
    public void visit(TypeDeclaration n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link ClassOrInterfaceDeclaration} node: the class or interface
     * keyword, the identifier, two optional parts and the body.
     */
    @Override
    public void visit(ClassOrInterfaceDeclaration n, A argu) {
        // nodeChoice holds the class or interface keyword and nodeToken the identifier. The two
        // optional parts are visited only when present, and the body always comes last.
        n.nodeChoice.accept(this, argu);
        n.nodeToken.accept(this, argu);
        n.nodeOptional.accept(this, argu);
        n.nodeOptional1.accept(this, argu);
        n.classOrInterfaceBody.accept(this, argu);
    }


    /**
     * Visits the leading token, the first ClassOrInterfaceType and then the repeated tail, in that
     * order. The first type is a direct field, so it is visited whenever this node exists.
     */
    @Override
    public void visit(ExtendsList n, A argu) {
        n.nodeToken.accept(this, argu);
        n.classOrInterfaceType.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
    }

    /**
     * Visits a {@link EnumDeclaration} node, whose children are the following :
     *
     * <p>
     * enum
     *
     * <p>
     * Identifier
     *
     * <p>
     * EnumBody
     */
    @Override
    public void visit(EnumDeclaration n, A argu) {
        n.nodeToken.accept(this, argu);
        n.nodeToken1.accept(this, argu);
        n.enumBody.accept(this, argu);
    }

    /**
     * Visits a {@link EnumBody} node, whose children are the following :
     *
     * <p>
     * {
     *
     * <p>
     * EnumConstant
     *
     * <p>
     * ( , EnumConstant )*
     *
     * <p>
     * [,]
     *
     * <p>
     * [ ; ( ClassOrInterfaceBodyDeclaration )* ]
     *
     * <p>
     * }
     */
    @Override
    public void visit(EnumBody n, A argu) {
        n.nodeToken.accept(this, argu);
        // The first constant is a direct field rather than a list element, so it is always
        // visited. The list holds only the constants that follow it, together with their commas.
        n.enumConstant.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
        // The first optional part is the trailing comma and the second is the semicolon with its
        // body declarations. Each is visited only when present.
        n.nodeOptional.accept(this, argu);
        n.nodeOptional1.accept(this, argu);
        n.nodeToken1.accept(this, argu);
    }

    /**
     * Visits a {@link EnumConstant} node, whose children are the following :
     *
     * <p>
     * Modifiers
     *
     * <p>
     * Identifier
     *
     * <p>
     * [ Arguments ]
     *
     * <p>
     * [ ClassOrInterfaceBody ]
     */
    @Override
    public void visit(EnumConstant n, A argu) {
        n.modifiers.accept(this, argu);
        n.nodeToken.accept(this, argu);
        // Arguments come before the constant's own body, matching the source order.
        n.nodeOptional.accept(this, argu);
        n.nodeOptional1.accept(this, argu);
    }

    /**
     * Visits a {@link TypeParameters} node, whose children are the following :
     *
     * <p>
     * &lt;
     *
     * <p>
     * TypeParameter
     *
     * <p>
     * ( , TypeParameter )*
     *
     * <p>
     * &gt;
     */
    @Override
    public void visit(TypeParameters n, A argu) {
        n.nodeToken.accept(this, argu);
        // The first type parameter is a direct field, so it is always visited. Any further
        // parameters and their commas follow from the list.
        n.typeParameter.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
        n.nodeToken1.accept(this, argu);
    }

    /**
     * Visits a {@link TypeParameter} node, whose children are the following :
     *
     * <p>
     * Identifier
     *
     * <p>
     * [ TypeBound ]
     */
    @Override
    public void visit(TypeParameter n, A argu) {
        n.nodeToken.accept(this, argu);
        n.nodeOptional.accept(this, argu);
    }

    /**
     * Visits a {@link TypeBound} node, whose children are the following :
     *
     * <p>
     * extends
     *
     * <p>
     * ClassOrInterfaceType
     *
     * <p>
     * ( &amp; ClassOrInterfaceType )*
     */
    @Override
    public void visit(TypeBound n, A argu) {
        n.nodeToken.accept(this, argu);
        n.classOrInterfaceType.accept(this, argu);
        // The list holds the additional bound types, each with its separator token, visited after
        // the first type.
        n.nodeListOptional.accept(this, argu);
    }

    /**
     * Visits a {@link ClassOrInterfaceBody} node, whose children are the following :
     *
     * <p>
     * {
     *
     * <p>
     * ( ClassOrInterfaceBodyDeclaration )*
     *
     * <p>
     * }
     */
    @Override
    public void visit(ClassOrInterfaceBody n, A argu) {
        n.nodeToken.accept(this, argu);
        // An empty body still produces callbacks for both brace tokens.
        n.nodeListOptional.accept(this, argu);
        n.nodeToken1.accept(this, argu);
    }

    /**
     * Visits a {@link ClassOrInterfaceBodyDeclaration} node, whose children are the following :
     *
     * <p>
     * ClassOrInterfaceDeclaration
     */
    @Override
    public void visit(ClassOrInterfaceBodyDeclaration n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link FieldDeclaration} node, whose children are the following :
     *
     * <p>
     * Type
     *
     * <p>
     * VariableDeclarator
     *
     * <p>
     * ( , VariableDeclarator )*
     *
     * <p>
     * ;
     */
    @Override
    public void visit(FieldDeclaration n, A argu) {
        n.type.accept(this, argu);
        // The first declarator is a direct field, so at least one is always visited. Further
        // declarators follow from the list, and the closing semicolon token comes last.
        n.variableDeclarator.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
        n.nodeToken.accept(this, argu);
    }

    /**
     * Visits a {@link VariableDeclarator} node, whose children are the following :
     *
     * <p>
     * VariableDeclaratorId
     *
     * <p>
     * [ = VariableInitializer ]
     */
    @Override
    public void visit(VariableDeclarator n, A argu) {
        n.variableDeclaratorId.accept(this, argu);
        // The initializer, with its equals token, is visited only when one was written.
        n.nodeOptional.accept(this, argu);
    }

    /**
     * Visits a {@link VariableDeclaratorId} node, whose children are the following :
     *
     * <p>
     * Identifier
     *
     * <p>
     * ( [ ] )*
     */
    @Override
    public void visit(VariableDeclaratorId n, A argu) {
        n.nodeToken.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
    }

    /**
     * Visits a {@link VariableInitializer} node, whose children are the following :
     *
     * <p>
     * ArrayInitializer
     */
    @Override
    public void visit(VariableInitializer n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link ArrayInitializer} node, whose children are the following :
     *
     * <p>
     * {
     *
     * <p>
     * [ VariableInitializer ( , VariableInitializer )* ]
     *
     * <p>
     * [,]
     *
     * <p>
     * }
     */
    @Override
    public void visit(ArrayInitializer n, A argu) {
        n.nodeToken.accept(this, argu);
        n.nodeOptional.accept(this, argu);
        n.nodeOptional1.accept(this, argu);
        n.nodeToken1.accept(this, argu);
    }

    /**
     * Visits a {@link MethodDeclaration} node, whose children are the following :
     *
     * <p>
     * Modifiers
     *
     * <p>
     * ResultType
     *
     * <p>
     * MethodDeclarator
     *
     * <p>
     * [ throws NameList ]
     *
     * <p>
     * MethodBody
     */
    @Override
    public void visit(MethodDeclaration n, A argu) {
        // Order: the optional leading part, then the result type, the declarator and the optional
        // throws part. The body choice is visited last.
        n.nodeOptional.accept(this, argu);
        n.resultType.accept(this, argu);
        n.methodDeclarator.accept(this, argu);
        n.nodeOptional1.accept(this, argu);
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link MethodDeclarator} node, whose children are the following :
     *
     * <p>
     * Identifier
     *
     * <p>
     * FormalParameters
     *
     * <p>
     * ( [] )*
     */
    @Override
    public void visit(MethodDeclarator n, A argu) {
        n.nodeToken.accept(this, argu);
        n.formalParameters.accept(this, argu);
        // Any bracket pairs after the parameter list are visited last, after the parameters.
        n.nodeListOptional.accept(this, argu);
    }

    /**
     * Visits a {@link FormalParameters} node, whose children are the following :
     *
     * <p>
     * (
     *
     * <p>
     * [ FormalParameter ( , FormalParameter )* ]
     *
     * <p>
     * )
     */
    @Override
    public void visit(FormalParameters n, A argu) {
        n.nodeToken.accept(this, argu);
        // With no parameters, only the two parenthesis tokens are visited.
        n.nodeOptional.accept(this, argu);
        n.nodeToken1.accept(this, argu);
    }

    /**
     * Visits a {@link FormalParameter} node, whose children are the following :
     *
     * <p>
     * Modifiers
     *
     * <p>
     * Type
     *
     * <p>
     * [ ... ]
     *
     * <p>
     * VariableDeclaratorId
     */
    @Override
    public void visit(FormalParameter n, A argu) {
        n.modifiers.accept(this, argu);
        n.type.accept(this, argu);
        // The optional part sits between the type and the identifier, matching the source order.
        n.nodeOptional.accept(this, argu);
        n.variableDeclaratorId.accept(this, argu);
    }

    /**
     * Visits a {@link Type} node, whose children are the following :
     *
     * <p>
     * ReferenceType
     */
    @Override
    public void visit(Type n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link ReferenceType} node, whose children are the following :
     *
     * <p>
     * PrimitiveType
     */
    @Override
    public void visit(ReferenceType n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link ClassOrInterfaceType} node, whose children are the following :
     *
     * <p>
     * Identifier
     *
     * <p>
     * [ TypeArguments ]
     *
     * <p>
     * ( . Identifier [ TypeArguments ] )*
     */
    @Override
    public void visit(ClassOrInterfaceType n, A argu) {
        n.nodeToken.accept(this, argu);
        n.nodeOptional.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
    }

    /**
     * Visits a {@link TypeArguments} node, whose children are the following :
     *
     * <p>
     * &lt;
     *
     * <p>
     * (TypeArgument)
     *
     * <p>
     * ( , TypeArgument )*
     *
     * <p>
     * &gt;
     */
    @Override
    public void visit(TypeArguments n, A argu) {
        n.nodeToken.accept(this, argu);
        // The first type argument is a direct field and is always visited. Any further arguments
        // follow from the list.
        n.typeArgument.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
        n.nodeToken1.accept(this, argu);
    }

    /**
     * Visits a {@link TypeArgument} node, whose children are the following :
     *
     * <p>
     * Type
     */
    @Override
    public void visit(TypeArgument n, A argu) {
        n.type.accept(this, argu);
    }

    /**
     * Visits a {@link PrimitiveType} node, whose children are the following :
     *
     * <p>
     * Object
     */
    @Override
    public void visit(PrimitiveType n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link ResultType} node, whose children are the following :
     *
     * <p>
     * Type
     */
    @Override
    public void visit(ResultType n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link Name} node, whose children are the following :
     *
     * <p>
     * Identifier
     *
     * <p>
     * ( . &lt; Identifier &gt; )*
     */
    @Override
    public void visit(Name n, A argu) {
        n.nodeToken.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
    }

    /**
     * Visits a {@link NameList} node, whose children are the following :
     *
     * <p>
     * Name
     *
     * <p>
     * ( , Name )*
     */
    @Override
    public void visit(NameList n, A argu) {
        n.name.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
    }

    /**
     * Visits a {@link Expression} node, whose children are the following :
     *
     * <p>
     * PrimaryExpression
     */
    @Override
    public void visit(Expression n, A argu) {
        n.primaryExpression.accept(this, argu);
    }

    /**
     * Visits a {@link PrimaryExpression} node, whose children are the following :
     *
     * <p>
     * PrimaryPrefix
     *
     * <p>
     * ( PrimarySuffix )*
     */
    @Override
    public void visit(PrimaryExpression n, A argu) {
        n.primaryPrefix.accept(this, argu);
        // Suffixes are visited after the prefix and in list order, so a chained expression is
        // walked left to right.
        n.nodeListOptional.accept(this, argu);
    }

    /**
     * ( . TypeArguments &lt;IDENTIFIER&gt; )
     */
    @Override
    public void visit(MemberSelector n, A argu) {
        n.nodeToken.accept(this, argu);
        // typeArguments is a direct field, so it is always visited between the leading token and
        // the identifier token.
        n.typeArguments.accept(this, argu);
        n.nodeToken1.accept(this, argu);
    }

    /**
     * Visits a {@link PrimaryPrefix} node, whose children are the following :
     *
     * <p>
     * Literal
     */
    @Override
    public void visit(PrimaryPrefix n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link PrimarySuffix} node, whose children are the following :
     *
     * <p>
     * Arguments
     */
    @Override
    public void visit(PrimarySuffix n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link Literal} node, whose children are the following :
     *
     * <p>
     * &lt;INTEGER_LITERAL&gt;
     */
    @Override
    public void visit(Literal n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link BooleanLiteral} node, whose children are the following :
     *
     * <p>
     * true
     */
    @Override
    public void visit(BooleanLiteral n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link NullLiteral} node, whose children are the following :
     *
     * <p>
     * null
     */
    @Override
    public void visit(NullLiteral n, A argu) {
        n.nodeToken.accept(this, argu);
    }

    /**
     * Visits a {@link Arguments} node, whose children are the following :
     *
     * <p>
     * (
     *
     * <p>
     * [ ArgumentList ]
     *
     * <p>
     * )
     */
    @Override
    public void visit(Arguments n, A argu) {
        n.nodeToken.accept(this, argu);
        // With no argument list, only the two parenthesis tokens are visited.
        n.nodeOptional.accept(this, argu);
        n.nodeToken1.accept(this, argu);
    }

    /**
     * Visits a {@link ArgumentList} node, whose children are the following :
     *
     * <p>
     * Expression
     *
     * <p>
     * ( , Expression )*
     */
    @Override
    public void visit(ArgumentList n, A argu) {
        n.expression.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
    }

    /**
     * Visits a {@link Statement} node, whose children are the following :
     *
     * <p>
     * Block
     */
    @Override
    public void visit(Statement n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link Block} node, whose children are the following :
     *
     * <p>
     * {
     *
     * <p>
     * ( BlockStatement )*
     *
     * <p>
     * }
     */
    @Override
    public void visit(Block n, A argu) {
        n.nodeToken.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
        n.nodeToken1.accept(this, argu);
    }

    /**
     * Visits a {@link BlockStatement} node, whose children are the following :
     *
     * <p>
     * Statement
     */
    @Override
    public void visit(BlockStatement n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link Annotation} node, whose children are the following :
     *
     * <p>
     * NormalAnnotation
     */
    @Override
    public void visit(Annotation n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link NormalAnnotation} node, whose children are the following :
     *
     * <p>
     * @
     *
     * <p>
     * Name
     *
     * <p>
     * (
     *
     * <p>
     * [ MemberValuePairs ]
     *
     * <p>
     * )
     */
    @Override
    public void visit(NormalAnnotation n, A argu) {
        // The tokens for the at sign and both parentheses are visited around the name and pairs.
        // An empty pair list therefore still yields all three token callbacks.
        n.nodeToken.accept(this, argu);
        n.name.accept(this, argu);
        n.nodeToken1.accept(this, argu);
        n.nodeOptional.accept(this, argu);
        n.nodeToken2.accept(this, argu);
    }

    /**
     * Visits a {@link MarkerAnnotation} node, whose children are the following :
     *
     * <p>
     * @
     *
     * <p>
     * Name
     */
    @Override
    public void visit(MarkerAnnotation n, A argu) {
        // A marker annotation yields only the at-sign token and the name.
        n.nodeToken.accept(this, argu);
        n.name.accept(this, argu);
    }

    /**
     * Visits a {@link SingleMemberAnnotation} node, whose children are the following :
     *
     * <p>
     * @
     *
     * <p>
     * Name
     *
     * <p>
     * (
     *
     * <p>
     * MemberValue
     *
     * <p>
     * )
     */
    @Override
    public void visit(SingleMemberAnnotation n, A argu) {
        n.nodeToken.accept(this, argu);
        n.name.accept(this, argu);
        n.nodeToken1.accept(this, argu);
        // The single value is visited between the parenthesis tokens, so its callbacks come after
        // the name.
        n.memberValue.accept(this, argu);
        n.nodeToken2.accept(this, argu);
    }

    /**
     * Visits a {@link MemberValuePairs} node, whose children are the following :
     *
     * <p>
     * MemberValuePair
     *
     * <p>
     * ( , MemberValuePair )*
     */
    @Override
    public void visit(MemberValuePairs n, A argu) {
        // The first pair is a direct field and is always visited. The remaining pairs with their
        // commas follow from the list.
        n.memberValuePair.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
    }

    /**
     * Visits a {@link MemberValuePair} node, whose children are the following :
     *
     * <p>
     * &lt;IDENTIFIER&gt;<br>
     * =<br>
     * MemberValue
     */
    @Override
    public void visit(MemberValuePair n, A argu) {
        n.nodeToken.accept(this, argu);
        n.nodeToken1.accept(this, argu);
        n.memberValue.accept(this, argu);
    }

    /**
     * Visits a {@link MemberValue} node, whose children are the following :
     *
     * <p>
     * Expression
     */
    @Override
    public void visit(MemberValue n, A argu) {
        n.nodeChoice.accept(this, argu);
    }

    /**
     * Visits a {@link MemberValueArrayInitializer} node, whose children are the following :
     *
     * <p>
     * {
     *
     * <p>
     * [ MemberValue ( , MemberValue )* ]
     *
     * <p>
     * <br>
     * [,]
     *
     * <p>
     * }
     */
    @Override
    public void visit(MemberValueArrayInitializer n, A argu) {
        n.nodeToken.accept(this, argu);
        // memberValue is a direct field, so one value is visited whenever this node exists. The
        // remaining values follow from the list, then the optional trailing comma and the closing
        // brace.
        n.memberValue.accept(this, argu);
        n.nodeListOptional.accept(this, argu);
        n.nodeOptional.accept(this, argu);
        n.nodeToken1.accept(this, argu);
    }
}
