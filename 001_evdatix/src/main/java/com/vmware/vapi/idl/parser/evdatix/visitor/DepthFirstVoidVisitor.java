/*
 * Walks a parsed syntax tree depth first and left to right, producing no result. Each
 * grammar-specific visit method calls accept(this) on the node's fields in the order its grammar
 * rule lists them. Control therefore re-enters the visit overload for each child's concrete type
 * and keeps descending until it reaches tokens. The generic container nodes (choice, list,
 * optional list, optional, sequence) forward to their chosen, present or listed children, so a
 * rule method reaches nested structure without knowing its shape. The class holds no fields, so a
 * subclass can override just the node kinds it needs and leave the rest of the walk to these
 * methods.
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
 * A subclass that overrides one of these methods and still wants that node's children walked must
 * call the same method on super; otherwise the whole subtree below that node is skipped.
 */
public class DepthFirstVoidVisitor implements IVoidVisitor {

    /**
     * Visits only the node stored in choice, so only one alternative of a rule is walked; for
     * example, a TypeDeclaration holding an enum reaches visit(EnumDeclaration) and never the
     * class branch.
     */
    public void visit(NodeChoice n) { n.choice.accept(this); }

    @Override
    public void visit(NodeList n) {
        // Visits every element in stored order; an empty list simply ends the loop without any
        // call.
        for (Iterator<INode> e = n.elements(); e.hasNext();) {
            e.next().accept(this);
        }
    }

    @Override
    public void visit(NodeListOptional n) {
        // When nothing is present the iteration is skipped, so a body with no members or a name
        // with no dotted parts adds no calls.
        if (n.present()) {
            for (Iterator<INode> e = n.elements(); e.hasNext();) {
                e.next().accept(this);
            }
        }
    }

    @Override
    public void visit(NodeOptional n) {
        // The child is reached only when present() reports it, so an absent optional part
        // contributes nothing to the walk.
        if (n.present())
            n.node.accept(this);
    }

    @Override
    public void visit(NodeSequence n) {
        // Sequences group a parenthesised piece of a rule, such as "," followed by an
        // EnumConstant; their elements are visited in order, so the separator token comes before
        // the node it introduces.
        for (Iterator<INode> e = n.elements(); e.hasNext();) {
            e.next().accept(this);
        }
    }

    @Override
    public void visit(NodeToken n) {
        // Tokens are the leaves: no further accept call is made here, so the descent stops, and a
        // subclass overriding this method sees each visited token in source order.
        String tkIm = n.tokenImage;
    }

    /**
     * f0 -> [ PackageDeclaration() ]
     * f1 -> ( ImportDeclaration() )*
     * f2 -> ( TypeDeclaration() )*
     * f3 -> <EOF>
     */
    @Override
    public void visit(CompilationUnit n) {
        // For "import a.B; class C {}" with no package, the absent package optional is skipped,
        // the import list yields one ImportDeclaration, the second list yields one
        // TypeDeclaration, and the end-of-file token is visited last.
        n.nodeOptional.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeListOptional1.accept(this);
        n.nodeToken.accept(this);
    }

    /**
     * f0 -> Modifiers()
     * f1 -> <PACKAGE>
     * f2 -> Name()
     * f3 -> <SEMICOLON>
     */
    @Override
    public void visit(PackageDeclaration n) {
        // Modifiers are walked before the package keyword because annotations precede it in the
        // source.
        n.modifiers.accept(this);
        n.nodeToken.accept(this);
        n.name.accept(this);
        n.nodeToken1.accept(this);
    }

    /**
     * f0 -> <IMPORT>
     * f1 -> [ <STATIC> ]
     * f2 -> Name()
     * f3 -> [ "." "*" ]
     * f4 -> <SEMICOLON>
     */
    @Override
    public void visit(ImportDeclaration n) {
        // For "import static a.b.*;" the walk visits the import token, the present static token,
        // the Name a.b, then the ".*" sequence as two tokens, and finally the semicolon.
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        n.name.accept(this);
        n.nodeOptional1.accept(this);
        n.nodeToken1.accept(this);
    }

    /**
     * f0 -> ( Annotation() )*
     */
    @Override
    public void visit(Modifiers n) {
        // Modifiers consist only of an annotation list, so a declaration without annotations
        // produces no calls here.
        n.nodeListOptional.accept(this);
    }

    /**
     * f0 -> ClassOrInterfaceDeclaration()
     *       | EnumDeclaration()
     */
    @Override
    public void visit(TypeDeclaration n) {
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> ( "class" | "interface" )
     * f1 -> Identifier()
     * f2 -> [ TypeParameters() ]
     * f3 -> [ ExtendsList() ]
     * f4 -> ClassOrInterfaceBody()
     */
    @Override
    public void visit(ClassOrInterfaceDeclaration n) {
        // The class or interface keyword is a choice and comes first, followed by the identifier
        // token, the optional type parameters, the optional extends list and finally the body.
        n.nodeChoice.accept(this);
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        n.nodeOptional1.accept(this);
        n.classOrInterfaceBody.accept(this);
    }

    /**
     * f0 -> "extends"
     * f1 -> ClassOrInterfaceType()
     * f2 -> ( "," ClassOrInterfaceType() )*
     */
    @Override
    public void visit(ExtendsList n) {
        // The first type is a separate field and the rest sit in the list as "," plus type
        // sequences; for "extends A, B", A is reached through classOrInterfaceType and B through
        // the list.
        n.nodeToken.accept(this);
        n.classOrInterfaceType.accept(this);
        n.nodeListOptional.accept(this);
    }

    /**
     * f0 -> "enum"
     * f1 -> Identifier()
     * f2 -> EnumBody()
     */
    @Override
    public void visit(EnumDeclaration n) {
        n.nodeToken.accept(this);
        n.nodeToken1.accept(this);
        n.enumBody.accept(this);
    }

    /**
     * f0 -> "{"
     * f1 -> EnumConstant()
     * f2 -> ( "," EnumConstant() )*
     * f3 -> [ "," ]
     * f4 -> [ ";" ( ClassOrInterfaceBodyDeclaration() )* ]
     * f5 -> "}"
     */
    @Override
    public void visit(EnumBody n) {
        // The first constant is a required field and is always walked; later constants come from
        // the list, nodeOptional covers a trailing comma and nodeOptional1 covers the ";" member
        // section.
        n.nodeToken.accept(this);
        n.enumConstant.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeOptional.accept(this);
        n.nodeOptional1.accept(this);
        n.nodeToken1.accept(this);
    }

    /**
     * f0 -> Modifiers()
     * f1 -> Identifier()
     * f2 -> [ Arguments() ]
     * f3 -> [ ClassOrInterfaceBody() ]
     */
    @Override
    public void visit(EnumConstant n) {
        // Both the argument list and the constant's own body are optional and are walked only when
        // present.
        n.modifiers.accept(this);
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        n.nodeOptional1.accept(this);
    }

    /**
     * f0 -> "<"
     * f1 -> TypeParameter()
     * f2 -> ( "," TypeParameter() )*
     * f3 -> ">"
     */
    @Override
    public void visit(TypeParameters n) {
        // The first type parameter is required and any further ones arrive as "," plus parameter
        // sequences.
        n.nodeToken.accept(this);
        n.typeParameter.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeToken1.accept(this);
    }

    /**
     * f0 -> Identifier()
     * f1 -> [ TypeBound() ]
     */
    @Override
    public void visit(TypeParameter n) {
        // Without a bound, only the identifier token is visited.
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
    }

    /**
     * f0 -> "extends"
     * f1 -> ClassOrInterfaceType()
     * f2 -> ( "&" ClassOrInterfaceType() )*
     */
    @Override
    public void visit(TypeBound n) {
        // Additional bound types arrive as "&" plus type sequences, visited after the first bound.
        n.nodeToken.accept(this);
        n.classOrInterfaceType.accept(this);
        n.nodeListOptional.accept(this);
    }

    /**
     * f0 -> "{"
     * f1 -> ( ClassOrInterfaceBodyDeclaration() )*
     * f2 -> "}"
     */
    @Override
    public void visit(ClassOrInterfaceBody n) {
        // Braces are visited around the member list, so an empty body still yields its two tokens.
        n.nodeToken.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeToken1.accept(this);
    }

    /**
     * f0 -> ClassOrInterfaceDeclaration()
     *       | EnumDeclaration()
     *       | Modifiers() ( MethodDeclaration() | FieldDeclaration() )
     */
    @Override
    public void visit(ClassOrInterfaceBodyDeclaration n) {
        // For the member alternative the choice holds a sequence, so the modifiers are walked
        // before the method-or-field choice.
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> Type()
     * f1 -> VariableDeclarator()
     * f2 -> ( "," VariableDeclarator() )*
     * f3 -> ";"
     */
    @Override
    public void visit(FieldDeclaration n) {
        // For "int a, b = 1;" the walk visits the type int, the declarator a, the list holding ","
        // and the declarator b, then the semicolon.
        n.type.accept(this);
        n.variableDeclarator.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeToken.accept(this);
    }

    /**
     * f0 -> VariableDeclaratorId()
     * f1 -> [ "=" VariableInitializer() ]
     */
    @Override
    public void visit(VariableDeclarator n) {
        // The initializer part is a sequence of "=" and the value, so the equals token is visited
        // before the initializer.
        n.variableDeclaratorId.accept(this);
        n.nodeOptional.accept(this);
    }

    /**
     * f0 -> Identifier()
     * f1 -> ( "[" "]" )*
     */
    @Override
    public void visit(VariableDeclaratorId n) {
        // Each "[" "]" pair after the name is one list element; for "x[][]" two pairs are walked
        // after the identifier.
        n.nodeToken.accept(this);
        n.nodeListOptional.accept(this);
    }

    /**
     * f0 -> ArrayInitializer()
     *       | Expression()
     */
    @Override
    public void visit(VariableInitializer n) {
        // The choice holds either a nested array initializer or an expression, so nested
        // initializers recurse through this method again.
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> "{"
     * f1 -> [ VariableInitializer() ( "," VariableInitializer() )* ]
     * f2 -> [ "," ]
     * f3 -> "}"
     */
    @Override
    public void visit(ArrayInitializer n) {
        // The optional element list and the optional trailing comma are separate optionals, so
        // "{}" visits only the two braces.
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        n.nodeOptional1.accept(this);
        n.nodeToken1.accept(this);
    }

    /**
     * f0 -> [ "abstract" | "static" ]
     * f1 -> ResultType()
     * f2 -> MethodDeclarator()
     * f3 -> [ "throws" NameList() ]
     * f4 -> ( ";" | Block() )
     */
    @Override
    public void visit(MethodDeclaration n) {
        // The final choice holds either a semicolon token for a body-less method or a Block, so
        // only one of them is walked.
        n.nodeOptional.accept(this);
        n.resultType.accept(this);
        n.methodDeclarator.accept(this);
        n.nodeOptional1.accept(this);
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> Identifier()
     * f1 -> FormalParameters()
     * f2 -> ( "[" "]" )*
     */
    @Override
    public void visit(MethodDeclarator n) {
        // Bracket pairs after the parameter list are walked last, after the parameters.
        n.nodeToken.accept(this);
        n.formalParameters.accept(this);
        n.nodeListOptional.accept(this);
    }

    /**
     * f0 -> "("
     * f1 -> [ FormalParameter() ( "," FormalParameter() )* ]
     * f2 -> ")"
     */
    @Override
    public void visit(FormalParameters n) {
        // Parentheses are always visited; the parameter part is walked only when at least one
        // parameter exists.
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        n.nodeToken1.accept(this);
    }

    /**
     * f0 -> Modifiers()
     * f1 -> Type()
     * f2 -> [ "..." ]
     * f3 -> VariableDeclaratorId()
     */
    @Override
    public void visit(FormalParameter n) {
        // The optional "..." token is visited between the type and the name, matching its place in
        // a variable-arity parameter.
        n.modifiers.accept(this);
        n.type.accept(this);
        n.nodeOptional.accept(this);
        n.variableDeclaratorId.accept(this);
    }

    /**
     * f0 -> ReferenceType()
     *       | PrimitiveType()
     */
    @Override
    public void visit(Type n) {
        // Only the parsed alternative, reference or primitive, is walked.
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> PrimitiveType() ( "[" "]" )+
     *       | ClassOrInterfaceType() ( "[" "]" )*
     */
    @Override
    public void visit(ReferenceType n) {
        // Both alternatives are sequences, so the element type is visited before its bracket
        // pairs.
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> Identifier()
     * f1 -> [ TypeArguments() ]
     * f2 -> ( "." Identifier() [ TypeArguments() ] )*
     */
    @Override
    public void visit(ClassOrInterfaceType n) {
        // For "a.B<C>" the token a is visited, the absent type arguments are skipped, then the
        // list element "." B with its present arguments <C> is walked.
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        n.nodeListOptional.accept(this);
    }

    /**
     * f0 -> "<"
     * f1 -> TypeArgument()
     * f2 -> ( "," TypeArgument() )*
     * f3 -> ">"
     */
    @Override
    public void visit(TypeArguments n) {
        // The first type argument is a required field; further ones are "," plus argument
        // sequences in the list.
        n.nodeToken.accept(this);
        n.typeArgument.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeToken1.accept(this);
    }

    /**
     * f0 -> Type()
     */
    @Override
    public void visit(TypeArgument n) {
        // Each argument is just a Type, so this method forwards straight into visit(Type).
        n.type.accept(this);
    }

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
    @Override
    public void visit(PrimitiveType n) {
        // The choice holds a single keyword token, so walking it reaches visit(NodeToken)
        // directly.
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> <VOID>
     *       | Type()
     */
    @Override
    public void visit(ResultType n) {
        // Either the void token or a Type is walked, depending on which was parsed.
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> Identifier()
     * f1 -> ( "." Identifier() )* 
     */
    @Override
    public void visit(Name n) {
        // For "a.b.c" the token a is visited, then two sequences, giving tokens in the order a . b
        // . c.
        n.nodeToken.accept(this);
        n.nodeListOptional.accept(this);
    }

    /**
     * f0 -> Name()
     * f1 -> ( "," Name() )*
     */
    @Override
    public void visit(NameList n) {
        // Names after the first are walked as "," plus Name sequences from the list.
        n.name.accept(this);
        n.nodeListOptional.accept(this);
    }

    /**
     * f0 -> PrimaryExpression()
     */
    @Override
    public void visit(Expression n) {
        // An expression consists of a single primary expression, so the walk passes straight
        // through.
        n.primaryExpression.accept(this);
    }

    /**
     * f0 -> PrimaryPrefix()
     * f1 -> ( PrimarySuffix() )*
     */
    @Override
    public void visit(PrimaryExpression n) {
        // Suffixes are walked left to right after the prefix; for "f(x)[0]" the prefix f comes
        // first, then the argument list, then the index.
        n.primaryPrefix.accept(this);
        n.nodeListOptional.accept(this);
    }

    /**
     * f0 -> "."
     * f1 -> TypeArguments()
     * f2 -> Identifier()
     */
    @Override
    public void visit(MemberSelector n) {
        // Here the type arguments are a required field rather than an optional, so they are always
        // walked between the dot and the identifier.
        n.nodeToken.accept(this);
        n.typeArguments.accept(this);
        n.nodeToken1.accept(this);
    }

    /**
     * f0 -> Literal()
     *       | ResultType() "." "class"
     *       | Name()
     *       | "super" "." Identifier()
     *       | "(" Expression() ")"
     */
    @Override
    public void visit(PrimaryPrefix n) {
        // Only the parsed alternative is walked; the sequence alternatives visit their tokens and
        // subnodes in source order.
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> Arguments()
     *       | "[" Expression() "]"
     *       | MemberSelector()
     */
    @Override
    public void visit(PrimarySuffix n) {
        // The index alternative is a sequence, so its bracket tokens are visited around the inner
        // expression.
        n.nodeChoice.accept(this);
    }

    @Override
    public void visit(Literal n) {
        // The walk passes into whichever literal alternative the choice holds.
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> <TRUE>
     *       | <FALSE>
     */
    @Override
    public void visit(BooleanLiteral n) {
        n.nodeChoice.accept(this);
    }

    @Override
    public void visit(NullLiteral n) {
        // The single token is the only child, so the walk ends at that leaf.
        n.nodeToken.accept(this);
    }

    /**
     * f0 -> "("
     * f1 -> [ ArgumentList() ]
     * f2 -> ")"
     */
    @Override
    public void visit(Arguments n) {
        n.nodeToken.accept(this);
        n.nodeOptional.accept(this);
        n.nodeToken1.accept(this);
    }

    /**
     * f0 -> Expression()
     * f1 -> ( "," Expression() )*
     */
    @Override
    public void visit(ArgumentList n) {
        n.expression.accept(this);
        n.nodeListOptional.accept(this);
    }

    @Override
    public void visit(Statement n) {
        // The walk passes into whichever statement alternative the choice holds.
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> "{"
     * f1 -> ( BlockStatement() )*
     * f2 -> "}"
     */
    @Override
    public void visit(Block n) {
        // Block statements are walked in order between the two brace tokens; an empty block yields
        // just the braces.
        n.nodeToken.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeToken1.accept(this);
    }

    /**
     * f0 -> Statement()
     *       | ClassOrInterfaceDeclaration()
     */
    @Override
    public void visit(BlockStatement n) {
        // A block statement holds either a statement or a nested class or interface declaration,
        // so the latter re-enters the declaration walk.
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> NormalAnnotation()
     *       | MarkerAnnotation()
     *       | SingleMemberAnnotation()
     */
    @Override
    public void visit(Annotation n) {
        // Exactly one of the three annotation forms is walked.
        n.nodeChoice.accept(this);
    }

    @Override
    public void visit(NormalAnnotation n) {
        // The name is walked after the first token, and the optional part is walked between two
        // further tokens, only when it is present.
        n.nodeToken.accept(this);
        n.name.accept(this);
        n.nodeToken1.accept(this);
        n.nodeOptional.accept(this);
        n.nodeToken2.accept(this);
    }

    @Override
    public void visit(MarkerAnnotation n) {
        // Only a token and the name are walked, since this form carries no values.
        n.nodeToken.accept(this);
        n.name.accept(this);
    }

    @Override
    public void visit(SingleMemberAnnotation n) {
        // The single member value is required here and is walked between two tokens that follow
        // the name.
        n.nodeToken.accept(this);
        n.name.accept(this);
        n.nodeToken1.accept(this);
        n.memberValue.accept(this);
        n.nodeToken2.accept(this);
    }

    /**
     * f0 -> MemberValuePair()
     * f1 -> ( "," MemberValuePair() )*
     */
    @Override
    public void visit(MemberValuePairs n) {
        // The first pair is a required field; further pairs arrive as "," plus pair sequences.
        n.memberValuePair.accept(this);
        n.nodeListOptional.accept(this);
    }

    /**
     * f0 -> Identifier()
     * f1 -> "="
     * f2 -> MemberValue()
     */
    @Override
    public void visit(MemberValuePair n) {
        // The identifier and "=" tokens are visited before the value, so a subclass sees the key
        // before the walk enters the value.
        n.nodeToken.accept(this);
        n.nodeToken1.accept(this);
        n.memberValue.accept(this);
    }

    /**
     * f0 -> Annotation()
     *       | Expression()
     */
    @Override
    public void visit(MemberValue n) {
        // A value that is itself an annotation re-enters visit(Annotation), so nested annotations
        // are walked recursively.
        n.nodeChoice.accept(this);
    }

    /**
     * f0 -> "{"
     * f1 -> MemberValue()
     * f2 -> ( "," MemberValue() )*
     * f3 -> [ "," ]
     * f4 -> "}"
     */
    @Override
    public void visit(MemberValueArrayInitializer n) {
        // At least one value is always walked; the optional trailing comma is visited only when it
        // appears before the closing brace.
        n.nodeToken.accept(this);
        n.memberValue.accept(this);
        n.nodeListOptional.accept(this);
        n.nodeOptional.accept(this);
        n.nodeToken1.accept(this);
    }
}
