// Stand-in for Crashlytics' breadcrumb handler (Firebase is not used): only its type is named.
package breadcrumbs

interface BreadcrumbHandler
